package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import com.bytedance.android.livesdk.model.message.Img
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AwS388S0200000_29
import kotlin.jvm.internal.AwS423S0200000_29
import kotlin.jvm.internal.AwS556S0100000_29
import webcast.data.oec_msg.ProductItem

class AuctionPopCardView2(
    context: Context,
    val model: BidViewModel?,
    val hostActivity: HostActivity?
) : PopCardBaseView(context, null, 0) {

    override fun getCommonShowParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params["buy_type"] = "0"
        val status = model?.auctionModel?.let {
            AuctionFormatter.formatStatus(it.auctionStatus)
        } ?: ""

        model?.auctionModel?.auctionId?.let {
            params["auction_id"] = it
        }

        if (model?.auctionModel?.auctionStatus == 10) {
            params["label_type"] = "live_auction_ongoing"
        }
        
        params["auction_status"] = status
        return params
    }

    override fun getTypedShowParams(type: Int): Map<String, String>? {
        if (type == 7) {
            return getCommonShowParams().apply {
                if (model?.auctionModel?.auctionStatus == 10) {
                     this["label_type"] = "live_auction_ongoing"
                }
            }
        }
        return null
    }

    override fun getProductShowIds(): List<String> {
        return emptyList()
    }

    override fun getPromotionLogoDaInfo(): Map<String, String> {
        return emptyMap()
    }

    val auctionView: AuctionPopCardView?
    val clickView: View?
    val userIdLazy = lazy(AFwS176S0000000_2.`get$arr$`(1013))
    val userId: String get() = userIdLazy.value as String
    var sheet: TuxSheet? = null

    init {
        val themeWrapper = ContextThemeWrapper(context, R.style.aax)
        val inflater = ViewUtils.getInflater(context).cloneInContext(themeWrapper)
        ViewUtils.inflate(R.layout.bwo, inflater, this)

        val drawableBuilder = GradientDrawableBuilder()
        drawableBuilder.radius = DpConverter.toPx(8)
        drawableBuilder.backgroundColorAttr = R.attr.e5
        background = drawableBuilder.build(context)

        auctionView = findViewById(R.id.bot)
        clickView = findViewById(R.id.g7h)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!this.shown) {
            this.shown = true
            popCardViewCallback?.onShown()
            AuctionTracker.track("auction_card_display", model)
        }
    }

    override fun onShown() {
        // nothing
    }

    override fun onHidden() {
        super.onHidden()
        model?.closeSignal?.postValue(true)
        auctionView?.auctionPanel?.stop()
        try {
            sheet?.dismiss()
        } catch (ignored: Exception) {
        }
    }

    override fun isDismissable(): Boolean {
        return false
    }

    override fun bindCard(
        data: PopupCardVO,
        eventHelper: EventHelper,
        onNavigate: Function0<Unit>,
        anchor: Boolean,
        propName: Boolean,
        desc: Int
    ) {
        clickView?.let {
            ViewUtils.setClickListener(
                PopCardClickListener(
                    onNavigate,
                    11,
                    42
                ),
                it
            )
        }
        updateCard(data)
        model?.paramStore = eventHelper
    }

    override fun onProductUpdate(item: ProductItem?) {
        if (item?.auctionInfo == null) {
            return
        }

        AuctionTracker.track("auction_message_refresh", model)
        model?.let { model ->
            val auctionInfo = item.auctionInfo
            if ((auctionInfo?.versionTime ?: 0L) >= model.bidPriceVersion) {
                model.bidPriceVersion = auctionInfo?.versionTime ?: 0L
                val message = model.auctionModel
                message?.auctionTextStatus = 11
                var newId: String? = null

                if (auctionInfo != null) {
                    val auctionWinner = auctionInfo.auctionWinner
                    if (auctionWinner != null && message != null) {
                        message.winnerInfo = AuctionWinnerInfo(
                            auctionWinner.nickName,
                            auctionWinner.avatar?.urls?.getOrNull(0),
                            auctionWinner.userId
                        )
                    }
                    newId = auctionInfo.auctionWinner?.userId?.toString()
                }
                if (newId != model.bidStore.value || auctionInfo == null || auctionInfo.auctionWinner?.userId == null) {
                    message?.isCustomizeBidPrice = false
                    message?.customizeBidPrice = null
                }

                if (auctionInfo != null) {
                    val auctionInfo2 = auctionInfo

                    if (auctionInfo2.winnerBidPrice != null) {
                        val updatedPrice = model.toSinglePriceItem(auctionInfo2.winnerBidPrice!!)
                        message?.currentBidPrice?.salePriceFormat = updatedPrice.salePriceFormat
                        message?.currentBidPrice?.salePriceDecimal = updatedPrice.salePriceDecimal
                    }

                    if (auctionInfo2.nextBidPrice != null) {
                        val updatedPrice = model.toSinglePriceItem(auctionInfo2.nextBidPrice!!)
                        message?.nextBidPrice?.salePriceFormat = updatedPrice.salePriceFormat
                        message?.nextBidPrice?.salePriceDecimal = updatedPrice.salePriceDecimal
                    }
                }
                AuctionTracker.track("auction_message_refresh_success", model)
                model.notifyAuctionStateChanged(model.auctionModel)
            }
        }
    }

    override fun onImageMessage(text: String?, img: Img?) {
        // no ops
    }

    override fun onPopRefresh(vo: PopupCardVO?, source: String?) {
        AuctionTracker.track("auction_data_received_from_pop_refresh", model)
        updateCard(vo!!)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // no ops
    }

    override fun onAtmosphereTag(position: Int, tag: AtmosphereTag?) {
        // no ops
    }

    override fun onActionsLoaded(resp: GetMoreActionResp?, callback: Function0<Unit>?) {
        // no ops
    }

    override fun setAtmosphereTags(tags: MutableList<AtmosphereTag?>?) {
        // no ops
    }

    fun updateCard(data: PopupCardVO) {
        if (data.auctionData?.auctionStatus == 20) {
            model?.closeSignal?.postValue(true)
            model?.endSignal?.postValue(true)
        }

        if (model != null) {
            model.popupCard = data
            model.productId = data.productId
            model.skuIdsString = data.skuIds?.joinToString(",")
            model.startingPrice = data.auctionData?.startBidPrice
            model.bidPriceVersion = data.auctionData?.bidPriceVersion ?: 0L
            val auctionModel = data.auctionData
            val winnerInfo = auctionModel?.bidderInfo?.let {
                AuctionWinnerInfo(
                    it.isWinner,
                    it.nickName,
                    it.avatar?.url,
                    it.userId,
                )
            }
            model.auctionModel = AuctionModel(
                winnerInfo,
                auctionModel?.currentBidPrice,
                auctionModel?.nextBidPrice,
                auctionModel?.isCustomizeBidPrice,
                auctionModel?.customizeBidPrice,
                auctionModel?.auctionStatus ?: 0,
                auctionModel?.auctionTextType ?: 0,
                auctionModel?.auctionId.toString()
            )
        }

        auctionView?.bindAuctionData(data,
            AwS423S0200000_29(
                this, data, 34
            ),
            false,
            AwS388S0200000_29(
                this, data, 37
            ), AwS556S0100000_29(this, 422),
            AwS556S0100000_29(this, 423))
        auctionView?.setAuctionData(model?.auctionModel)
        ViewUtils.setClickListener(PopCardClickListener(this, 10), this)
    }

    fun trackButtonEvent(data: PopupCardVO, isShow: Boolean) {
        val params: MutableMap<String, String> = model?.buildTrackParams(null) ?: mutableMapOf()
        params.putAll(
            mapOf(
                "entrance_form" to "live_popup_card",
                "page_name" to "live",
                "auction_id" to (data.auctionData?.auctionId.toString()),
                "button_name" to "bid",
                "button_type" to (model?.auctionModel?.let {
                    AuctionFormatter.formatStatus(it.auctionStatus)
                } ?: "")
            )
        )
        EventTracker.trackEvent(
            if (isShow) "livesdk_tiktokec_button_show" else "livesdk_tiktokec_button_click",
            params
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model?.addListener(auctionView)
    }
}
