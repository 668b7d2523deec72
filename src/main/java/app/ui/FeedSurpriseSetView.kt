/*
 * Builds a feed card for a surprise-set auction and reports its display tracking parameters. The
 * init block inflates the layout under a themed context, sets the background and creates the price
 * holder, plus the stock-bar and winner presenters only when their containers are found, then
 * wires the close icon. bind stores the wrapper, resolves its auction data and fills the icon,
 * texts, stock bar, price and winner sections in that order. getContentShowParams reads the same
 * stored wrapper, so auction keys appear only after a bind whose wrapper resolves auction data.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import app.listener.CloseIconListener
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionData
import com.ss.android.ugc.tiktok.lite.R

class FeedSurpriseSetView(
    style: Int,
    context: Context,
    showAsBig: Boolean
) : BaseLiveCardView(context, null, 0) {

    /**
     * Set by bind before anything else, so it holds the latest wrapper even when its auction data
     * fails to resolve; read again by setPriceAndWinnerInfo and getContentShowParams.
     */
    var productWrapper: ProductWrapper? = null

    val priceBarAdapter: PriceLayoutViewHolder<ViewGroup>
    /**
     * Stays null when the matching container is missing from the layout, and every use goes
     * through ?. so that section is then skipped.
     */
    var progressBarPresenter: AuctionSurpriseStockBar? = null
    var winnerInfoPresenter: AuctionWinnerInfoView? = null

    // Each view is looked up once from the inflated layout and cached.
    var ecommerceliveAuctionDescFromXml: TuxTextView? = null
        get() {
            // A null lookup result is not stored as found, so a missing id is searched again on
            // every access.
            if (field == null) {
                field = findViewById(R.id.g78)
            }
            return field
        }

    var ecommerceliveAuctionIconFromXml: SmartImageView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g7a)
            }
            return field
        }

    var ecommerceliveAuctionProgressBarContainerFromXml: FrameLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g79)
            }
            return field
        }

    var ecommerceliveAuctionTitleFromXml: TuxTextView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g7_)
            }
            return field
        }

    var ecommerceliveAuctionWinnerInfoContainerFromXml: FrameLayout? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.b1r)
            }
            return field
        }

    var ecommerceliveIconCloseFromXml: TuxIconView? = null
        get() {
            if (field == null) {
                field = findViewById(R.id.g7h)
            }
            return field
        }

    init {
        // The same style id is handed to the stock bar presenter below, so the inflated views and
        // the bar share one theme.
        val themedContext = ContextThemeWrapper(context, R.style.y5)
        val inflater = ViewUtils.layoutInflaterFrom(themedContext)
        Logger.i("FeedSurpriseSetView init ,style = $style , showAsBig = $showAsBig")
        // Must run before any of the FromXml getters are read, since they search this view's
        // children; the lookups below depend on it.
        ViewUtils.inflate(R.layout.bx2, inflater, this)

        val drawable: Drawable? = DrawableUtils.getDrawable(themedContext, R.drawable.bn2)
        setBackground(drawable)

        priceBarAdapter = PriceLayoutViewHolder(this, PriceViewFinder(), 1)

        ecommerceliveAuctionProgressBarContainerFromXml?.let {
            progressBarPresenter = AuctionSurpriseStockBar(it, R.style.y5, 2)
        }
        ecommerceliveAuctionWinnerInfoContainerFromXml?.let {
            winnerInfoPresenter = AuctionWinnerInfoView(it, 0, 6)
        }

        // The close icon can be null here and is passed to ViewUtils as is.
        ViewUtils.setOnClickListener(ecommerceliveIconCloseFromXml, CloseIconListener(this, 141))
    }

    private fun setIconInfo(auctionData: AuctionData) {
        ImageLogger.loadImageInto(
            ImageScene.FYP_SURPRISE_AUCTION_CARD_ICON,
            ecommerceliveAuctionIconFromXml,
            auctionData.surpriseSetData?.auctionIconDark?.url
        )
    }

    private fun setPriceAndWinnerInfo(auctionData: AuctionData) {
        val productData = productWrapper
        // Price fields come from the stored wrapper rather than the auctionData argument; any null
        // link in the chain leaves that field null.
        val formattedPrice = productData?.resolveAuctionData()?.currentBidPrice?.salePriceFormat
        val currency = productData?.resolveAuctionData()?.currentBidPrice?.currency()
        val symbolPosition = productData?.resolveAuctionData()?.currentBidPrice?.symbolPosition
        // Only an exact 0 gives false; a null position, for example with no wrapper, gives true.
        val isCentAfter = symbolPosition != 0
        val priceInfo = UsPriceInfoWithCurrency(
            formattedPrice = formattedPrice,
            currency = currency,
            isCentAfter = isCentAfter
        )
        // The same priceInfo object is passed into the winner item below, so both sections show
        // one price.
        priceBarAdapter.bind(priceInfo)

        val timestamp = System.currentTimeMillis()
        // No bidder info leaves the winner null, which makes every winner-derived field of
        // userInfo null.
        val winner = auctionData.bidderInfo?.let { AuctionTrackUtils.toWinnerInfo(it) }

        // The bind time is the first value; a missing bid panel gives button type 0, and a null
        // auctionId becomes the text "null" through toString.
        val model = UsAuctionModel(
            timestamp,
            winnerInfo = winner,
            currentBidPrice = auctionData.currentBidPrice,
            nextMinPrice = auctionData.nextBidPrice,
            isCustomizePrice = auctionData.isCustomizeBidPrice,
            customizePriceTip = auctionData.customizeBidPrice,
            auctionStatus = auctionData.auctionStatus,
            auctionTextStatus = auctionData.auctionTextType,
            bidButtonType = auctionData.bidPanel?.bidBtnTextType ?: 0,
            isCarousel = auctionData.isCarousel,
            carouselCfg = auctionData.carouselCfg,
            auctionId = auctionData.auctionId.toString(),
            null,
            null,
            extendAuctionCfg = auctionData.extendAuctionCfg,
            0,
            null,
            null
        )

        // Winner fields are read from the model just built, while auctionTextState is taken
        // straight from auctionData.
        val userInfo = AuctionUserInfoPowerItem(
            winnerAvatar = model.winnerInfo?.userId,
            auctionId = model.winnerInfo?.suffix,
            avatar = model.winnerInfo?.avatarUrl,
            isCurrentRoomUser = model.winnerInfo?.isPopupStyle,
            auctionTextState = auctionData.auctionStatusText,
            isFeed = true,
            productAuctionStateForReport = model.auctionStatus,
            productAuctionTextStateForReport = model.auctionTextStatus,
            isPriceEntry = true,
            usPriceInfoWithCurrency = priceInfo,
            isCarousel = model.isCarousel,
            carouselCfg = model.carouselCfg
        )

        winnerInfoPresenter?.bindData(userInfo)
    }

    private fun setProgressBarInfo(auctionData: AuctionData) {
        // The style is set after each bindData, so every bind reapplies the themed progress bar
        // look.
        progressBarPresenter?.let {
            it.bindData(auctionData)
            val style = ProgressBarStyle(themeId = R.attr.a0t)
            it.stockBar?.setStyle(style)
        }
    }

    override fun unbind() {
    }

    override fun bind(
        productWrapper: ProductWrapper,
        async: Long,
        goLiveCard: GoLiveCard,
        lifecycleObserver: Int?
    ) {
        this.productWrapper = productWrapper
        // When no auction data resolves, the views keep whatever the previous bind showed.
        val auctionData = productWrapper.resolveAuctionData() ?: return

        setIconInfo(auctionData)
        ecommerceliveAuctionDescFromXml?.text = auctionData.surpriseSetData?.topTitle
        ecommerceliveAuctionTitleFromXml?.text = auctionData.auctionTitle
        setProgressBarInfo(auctionData)
        setPriceAndWinnerInfo(auctionData)
    }

    /**
     * Keys are added in three passes, auction fields, then SDK report params, then the product's
     * track map, and a later pass overwrites an equal key while LinkedHashMap keeps its first
     * position. card_name and auction_type always get the same value, and auction_id is left out
     * when the id is null.
     */
    override fun getContentShowParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        productWrapper?.let { productData ->
            val auctionData = productData.resolveAuctionData()
            auctionData?.let { data ->
                params["auction_status"] = AuctionFormatter.formatStatus(data.auctionStatus)
                params["card_name"] = AuctionFormatter.formatType(data.auctionType)
                params["auction_type"] = AuctionFormatter.formatType(data.auctionType)
                data.auctionId?.let { id -> params["auction_id"] = id.toString() }
                params["is_extended_auction"] = AuctionFormatter.formatExtended(data.extendAuctionCfg)
            }
        }
        // Every value from the SDK map is turned into a string with toString before being stored.
        val trackParams = BtmSDK.createReportParams("c7998.d5945", PageFinder.via(this))
        if (trackParams.isNotEmpty()) {
            for ((key, value) in trackParams) {
                params[key] = value.toString()
            }
        }
        productWrapper?.feedProduct?.bcmStandardTrack?.trackParam?.let { track ->
            params.putAll(track)
        }
        return params
    }

    /**
     * A new empty map is returned on every call.
     */
    override fun getDiscountTagEventParams(): Map<String, String> {
        return LinkedHashMap()
    }
}
