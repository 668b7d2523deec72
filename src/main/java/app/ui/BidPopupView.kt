/*
 * Shows the bid popup for a live auction. When attached, it binds the view model's popup card to
 * the card view and the two bid buttons, registers itself and the card view as listeners, observes
 * the view model's live data so it can dismiss itself, and logs enter and show events. When
 * detached, it undoes those registrations and logs stay time and quit type. A bid click sends
 * performBidRequest, and a success dismisses the popup. Bid results pushed through onBidResult
 * refresh the price, the bid-button text and whether the buttons are enabled.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO

/**
 * Subclasses may override setPopProduct and onAttachedToWindow, but the card, detach and
 * bid-result callbacks are final, so the listener registration and teardown here always run.
 */
abstract class BidPopupView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val viewModel: UsBidViewModel?,
    private val activity: HostActivity,
    private val onDismiss: () -> Unit,
) : ConstraintLayout(context, attrs, defStyleAttr),
    PopupCardListener,
    BidResultListener {

    var bidCardView: BaseBidCardView? = null
    var ecommerceliveBtnBid: TuxButton? = null
    var ecommerceliveBtnMaxBid: TuxButton? = null
    var shipmentIcon: SmartImageView? = null
    var tipInfoLayout: LinearLayout? = null

    /**
     * Template containing the "{s_price}" placeholder, filled in by setPopProduct. While it is
     * null, setNextBidPrice sets the bid button text to null.
     */
    private var nextBidBtnPricePrefixText: String? = null
    /**
     * Assigned from outside and attached to the max-bid button only when setPopProduct or
     * updateButtonState runs while it is non-null.
     */
    var maxBidClickAction: ((View) -> Unit)? = null
    /**
     * Kept so updateButtonState can attach the same bid handler again when the buttons are
     * re-enabled.
     */
    protected var bidClickListener: ((View) -> Unit)? = null

    /**
     * Set only by a successful bid, and reported as quit_type "submit" on detach; otherwise the
     * quit type is "user_close".
     */
    private var submitted = false
    private var enterTimeMillis = 0L
    /**
     * Remembers the owner used to observe live data, so detach removes observers from that same
     * owner; if it is null, detach falls back to activity.
     */
    private var liveDataOwner: LifecycleOwner? = null

    companion object {
        const val EVENT_SHOW = "livesdk_tiktokec_button_show"
        const val EVENT_CLICK = "livesdk_tiktokec_button_click"
        const val BUTTON_WALLET = "wallet"
        const val BUTTON_MAX_BID = "max_bid"
        const val BUTTON_BID = "step_bid"
    }

    /**
     * Intentionally empty; only updates rebind the popup.
     */
    final override fun onCardShown(vo: UsPopupCardVO) = Unit

    final override fun onCardUpdated(vo: UsPopupCardVO?) {
        // A null update is ignored, and the current bindings stay as they are.
        vo ?: return
        Logger.logInfo("usbid", "setPopProduct from updatePopInfo")
        setPopProduct(vo)
    }

    /**
     * Rebuilds every binding from vo, and may run repeatedly. The price prefix is stored before
     * setNextBidPrice runs at the end, so the bid button text uses the new template.
     */
    open fun setPopProduct(vo: UsPopupCardVO) {
        bidCardView?.bindAuction(vo, null, true, null, null, null, null)
        maxBidClickAction?.let {
            ecommerceliveBtnMaxBid?.let { btn -> btn.setClickListener { view -> it(view) } }
        }
        // Success goes to onBidSubmitted. Failure only shows a toast and leaves the popup open
        // with submitted still false.
        val clickListener: (View) -> Unit = {
            viewModel?.performBidRequest(false)?.subscribe(::onBidSubmitted, ::onBidSubmitError)
            Unit
        }
        bidClickListener = clickListener
        ecommerceliveBtnBid?.setClickListener { view -> clickListener(view) }
        nextBidBtnPricePrefixText = vo.auctionData?.bidPanel?.nextBidBtnPricePrefixText
        ecommerceliveBtnMaxBid?.text = vo.auctionData?.bidPanel?.customizeBidBtnText
        val infoList = vo.auctionData?.bidPanel?.infoList
        // Cleared first so that repeated calls do not stack duplicate rows.
        tipInfoLayout?.clearChildren()
        infoList?.forEachIndexed { index, item ->
            SimpleInfoItemView(context).also {
                it.textView.text = item
                // Every row after the first gets an 8dp top margin; for example, with three items,
                // rows 2 and 3 are spaced and row 1 is flush.
                if (index > 0) {
                    val params = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    params.topMargin = PixelUtils.roundPx(DimenUtils.dpToPx(8))
                    LayoutParamsHook.beforeSetLayoutParams(it)
                    it.layoutParams = params
                }
            }.also {
                tipInfoLayout?.addView(it)
            }
        }
        context.clearImage(shipmentIcon)
        shipmentIcon?.setClickListener {
            // Iterates over a copy, so a listener that changes cardListeners during the callback
            // does not disturb the loop.
            viewModel?.cardListeners?.toList()?.forEach { listener ->
                listener.onWalletClick(vo, this)
            }
        }
        loadImage(
            shipmentIcon,
            vo.auctionData?.customizePanel?.addressPayIcon
        )
        // Logged on every setPopProduct call, including updates, not just the first show.
        trackButtonEvent(BUTTON_WALLET, true)
        // Price and button state come from the view model's current auction, not from vo.
        val auction = viewModel?.auction
        bidCardView?.updatePrice(auction, false)
        Logger.logDebug("usbid", "setAuctionData from popupview setpopproduct")
        setNextBidPrice(auction?.nextBidPrice)
        updateButtonState(auction)
    }

    private fun onBidSubmitted(auction: UsAuctionModel) {
        submitted = true
        Logger.error("usbid", "usauction success bid resp processed")
        // Posted to the main handler. An empty or null auctionID is logged as a step_bid click,
        // and any other ID as a max_bid click, before onDismiss runs.
        MainHandlerHolder.post {
            if (auction.auctionID.isNullOrEmpty()) {
                trackButtonEvent(BUTTON_BID, false)
            } else {
                trackButtonEvent(BUTTON_MAX_BID, false)
            }
            onDismiss.invoke()
        }
    }

    private fun onBidSubmitError(e: Throwable) {
        "usbid".logError(e)
        LiveToast.show(context, getString("ec_us_bid_failed_ex"))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.logInfo("usbid", "setpopproduct from onAttachedToWindow - bidpopup:$this")
        // Rebinds the view model's current card on each attach, so a reattached popup shows fresh
        // data.
        viewModel?.popupCard?.let {
            setPopProduct(it)
        }
        viewModel?.addListener(this)
        viewModel?.bidResultListeners?.add(this)
        bidCardView?.let { viewModel?.addListener(it) }
        val hostContext = context
        // Uses the scene fragment when the context is a DynamicCardHost, and the resolved activity
        // otherwise. Live data is observed only if that owner is a LifecycleOwner.
        val owner = if (hostContext is DynamicCardHost) {
            hostContext.getSceneHost() as Fragment?
        } else {
            hostContext.resolveActivity()
        }
        if (owner is LifecycleOwner) {
            liveDataOwner = owner
            viewModel?.liveData?.observe(owner) {
                // Any emission whose isActive is false dismisses the popup.
                if (!it.isActive) {
                    onDismiss()
                }
            }
        }
        trackButtonEvent(BUTTON_BID, true)
        trackButtonEvent(BUTTON_MAX_BID, true)
        EventTracker28.track(
            "livesdk_tiktokec_enter_page",
            mutableMapOf(
                Pair("page_name", "live_auction_set_bid"),
                Pair("auction_id", viewModel?.auction?.auctionID ?: ""),
                Pair("is_extended_auction", viewModel?.popupCard?.auctionData?.extendAuctionCfg?.let { AuctionFormatter.formatExtendAuction(it) }.toString()),
            ).apply {
                // The view model's parameters are merged last, so they overwrite keys with the
                // same name set above.
                viewModel?.trackParams(null, null, true)?.let { putAll(it) }
            }
        )
        AuctionStepTracker.reportAuctionStep("auction_popup_show", viewModel, null)
        // Starts the stay timer that onDetachedFromWindow subtracts from to compute stay_time.
        enterTimeMillis = System.currentTimeMillis()
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Uses the owner stored at attach, or activity if none was stored, so the observer added
        // in onAttachedToWindow is removed.
        viewModel?.liveData?.removeObservers(liveDataOwner ?: activity)
        liveDataOwner = null
        viewModel?.cardListeners?.remove(this)
        viewModel?.bidResultListeners?.remove(this)
        bidCardView?.let { viewModel?.cardListeners?.remove(it) }
        EventTracker28.track(
            "livesdk_tiktokec_stay_page",
            mutableMapOf(
                Pair("page_name", "live_auction_set_bid"),
                Pair("auction_id", viewModel?.auction?.auctionID ?: ""),
                Pair("is_extended_auction", viewModel?.popupCard?.auctionData?.extendAuctionCfg?.let { AuctionFormatter.formatExtendAuction(it) }.toString()),
                Pair("stay_time", (System.currentTimeMillis() - enterTimeMillis).toString()),
                Pair("quit_type", if (submitted) "submit" else "user_close")
            ).apply {
                viewModel?.trackParams(null, null, true)?.let { putAll(it) }
            }
        )
        AuctionStepTracker.reportAuctionStep("auction_popup_dismiss", viewModel, null)
    }

    final override fun onBidResult(auction: UsAuctionModel) {
        // Results are applied on the main handler because they update views.
        MainHandlerHolder.post {
            setAuctionData(auction, true)
        }
    }

    private fun setAuctionData(auction: UsAuctionModel?, isLast: Boolean) {
        Logger.logDebug("usbid", "setAuctionData from popupview setauctiondata")
        bidCardView?.updatePrice(auction, isLast)
        setNextBidPrice(auction?.nextBidPrice)
        Logger.logDebug("usbid", "setButtonState from bidstatusupdate")
        updateButtonState(auction)
    }

    fun setNextBidPrice(price: SinglePriceItem?) {
        // For example, the template "Bid {s_price}" becomes "Bid " followed by the formatted
        // price. A null price replaces the placeholder with an empty string.
        val text = nextBidBtnPricePrefixText?.replace("{s_price}", price?.formatPrice() ?: "")
        ecommerceliveBtnBid?.text = text
    }

    fun updateButtonState(auction: UsAuctionModel?) {
        // Only status 10 or 16 enables both buttons. A null auction or any other status disables
        // them, and that branch leaves alpha unchanged.
        if (auction != null
            && (auction.auctionStatus == 10 || auction.auctionStatus == 16)
        ) {
            ecommerceliveBtnBid?.isEnabled = true
            ecommerceliveBtnMaxBid?.isEnabled = true
            ecommerceliveBtnMaxBid?.applyAlpha(1.0f)
            ecommerceliveBtnBid?.applyAlpha(1.0f)
            // Both click handlers are attached again on each enable, so the buttons use the latest
            // stored handlers.
            maxBidClickAction?.let {
                ecommerceliveBtnMaxBid?.let { btn -> btn.setClickListener { view -> it(view) } }
            }
            bidClickListener?.let {
                ecommerceliveBtnBid?.let { btn -> btn.setClickListener { view -> it(view) } }
            }
            return
        }
        ecommerceliveBtnBid?.isEnabled = false
        ecommerceliveBtnMaxBid?.isEnabled = false
    }

    fun trackButtonEvent(action: String, isShow: Boolean) {
        EventTracker28.track(
            if (isShow) EVENT_SHOW else EVENT_CLICK,
            mutableMapOf(
                Pair("entrance_form", "live_popup_card"),
                Pair("page_name", "live_auction_set_bid"),
                Pair("auction_id", viewModel?.auction?.auctionID ?: ""),
                Pair("auction_type", viewModel?.popupCard?.auctionData?.let { AuctionFormatter.formatAuctionType(it.auctionType) } ?: ""),
                Pair("is_extended_auction", viewModel?.popupCard?.auctionData?.extendAuctionCfg?.let { AuctionFormatter.formatExtendAuction(it) }.toString()),
                Pair("button_name", action),
                Pair("button_type", viewModel?.auction?.let { AuctionFormatter.formatButtonType(it.auctionStatus) } ?: ""),
            ).apply {
                // View-model parameters are merged first, and then the two stock keys are put, so
                // those keys always take the values computed below.
                viewModel?.trackParams(null, null, true)?.let { putAll(it) }
            }.apply {
                val card = viewModel?.popupCard
                val surpriseSetData = card?.auctionData?.surpriseSetData
                // Missing stock counts default to "1" for both total and remaining.
                val totalStock = surpriseSetData?.totalStock?.toString() ?: "1"
                val remainingStock = surpriseSetData?.remainingStock?.toString() ?: "1"
                put("auction_info_all", totalStock)
                put("auction_info_left", remainingStock)
            }
        )
    }
}
