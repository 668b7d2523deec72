/*
 * Shows the bid panel of a live auction popup card. At construction it inflates its layout under a
 * themed context and looks up its child views. On attach it fills texts, the gear icon and the
 * next-bid price from the view model's popup card and auction. It then registers itself and the
 * max-bid card as listeners, observes the result live data for the host activity and sends show
 * and enter events. On detach it undoes those registrations and reports the stay time, with the
 * quit type chosen by the submitted flag.
 */
package app.ui

import Y.AObserverS215S0100000_29
import Y.ARunnableS95S0200000_29
import android.content.Context
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.bidding.BidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import com.ss.android.ugc.tiktok.lite.R

class AuctionBidView constructor(
    context: Context,
    val viewModel: BidViewModel?,
    val hostActivity: HostActivity,
    val dismissCallback: () -> Unit
) : ConstraintLayout(context, null, 0), BidOutcomeListener {
    val tipsView: TuxTextView?
    val bidButton: TuxButton?
    val customizeBidButton: TuxButton?
    val addressIconView: TuxIconView?
    val maxBidView: AuctionPopCardView?
    var enterTime: Long = 0L
    /**
     * Read on detach: true reports quit_type "submit", false reports "user_close".
     */
    var submitted: Boolean = false
    /**
     * Text template for the bid button; it holds a "{s_price}" placeholder that setNextBidPrice
     * fills in, so it stays null until setPopProduct has run.
     */
    var nextBidBtnPricePrefixText: String? = null

    init {
        // Inflating through a clone with the R.style.aax theme makes that theme apply to the
        // inflated children; if no inflater is returned nothing is inflated, and every lookup
        // below yields null, which is why the view fields are nullable.
        val inflater = ViewUtils.layoutInflaterOf(context).cloneInContext(ContextThemeWrapper(context, R.style.aax))
        if (inflater != null) {
            ViewUtils.inflate(R.layout.bwm, inflater, this)
        }
        tipsView = findViewById<TuxTextView>(R.id.box)
        bidButton = findViewById<TuxButton>(R.id.g6o)
        customizeBidButton = findViewById<TuxButton>(R.id.g6t)
        addressIconView = findViewById<TuxIconView>(R.id.uhp)
        maxBidView = findViewById<AuctionPopCardView>(R.id.bot)
    }

    private fun setPopProduct(vo: PopupCardVO) {
        if (maxBidView != null) {
            // Binds the popup card to the max-bid card, handing over dismissCallback.
            maxBidView.bindAuctionData(vo, null, true, null, dismissCallback, null)
        }
        customizeBidButton?.apply {
            // Clicks are debounced so rapid taps do not fire the listener twice.
            ViewUtils.setDebouncedClickListener(MaxBidClickListener(this@AuctionBidView), customizeBidButton)
        }
        bidButton?.apply {
            ViewUtils.setDebouncedClickListener(BidButtonClickListener(this@AuctionBidView), bidButton)
        }
        nextBidBtnPricePrefixText = vo.auctionData?.bidPanel?.nextBidBtnPricePrefixText
        customizeBidButton?.apply { setText( vo.auctionData?.bidPanel?.customizeBidBtnText ) }
        tipsView?.apply { setText( vo.auctionData?.bidPanel?.tips ) }
        // Combines a 16dp gear icon with a 36dp background that has 10dp rounded corners into one
        // drawable for the address icon.
        val dr = RtlUtils.combineDrawables(IconDrawableBuilder().apply {
            width = DimensionUtils.dimenPx(DpConverter.dpToPx(16))
            height = DimensionUtils.dimenPx(DpConverter.dpToPx(16))
            iconRes = R.raw.icon_gear_fill
            colorAttr = R.attr.a0t
        }.build(context), GradientDrawableBuilder().apply {
            width = DimensionUtils.dimenPx(DpConverter.dpToPx(36))
            height = DimensionUtils.dimenPx(DpConverter.dpToPx(36))
            defaultColorAttr = R.attr.zc
            cornerRadius = DpConverter.dpToPx(10)
        }.build(context))
        addressIconView?.apply { setImageDrawable( dr ) }
        addressIconView?.apply { ViewUtils.setDebouncedClickListener(PopupAddressClickListener(vo, this@AuctionBidView), addressIconView)}
        // The prefix text was stored above, so setNextBidPrice has a template to fill when it runs
        // here.
        var auctionData = viewModel?.auction
        maxBidView?.setAuctionData(auctionData)
        setNextBidPrice(auctionData?.nextBidPrice)
    }

    /**
     * Keys from buildTrackParams are put after the fixed keys, so any key with the same name
     * overrides them; isShow picks the show event rather than the click event.
     */
    fun trackButtonClick(buttonName: String, isShow: Boolean) {
        mutableMapOf<String, String>(
            "entrance_form" to "live_popup_card",
            "page_name" to "live_auction_set_bid",
            "auction_id" to (viewModel?.auction?.auctionID.orEmpty()),
            "button_name" to buttonName
        ).apply {
            viewModel?.apply { putAll(buildTrackParams(null)) }
            EventTracker.sendEvent(if (isShow) "livesdk_tiktokec_button_show" else "livesdk_tiktokec_button_click", this)
        }
    }

    override fun onBidOutcome(auction: AuctionModel) {
        // The outcome is not handled inline but posted to the handler from MainHandlerHolder, so
        // it runs later in that handler's queue.
        MainHandlerHolder.post(ARunnableS95S0200000_29(auction, this, 19))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a non-null popup card is bound; without one the texts, icon and click listeners
        // stay unset.
        viewModel?.popupCard?.apply { setPopProduct(this) }
        viewModel?.addListener(this)
        viewModel?.addListener(this.maxBidView)
        // The observer is tied to hostActivity as lifecycle owner, so detach removes it through
        // removeObservers with that same owner.
        viewModel?.resultLiveData?.observe(hostActivity, AObserverS215S0100000_29(this, 12))
        trackButtonClick("step_bid", true)
        trackButtonClick("max_bid", true)
        mutableMapOf<String, String>(
            "page_name" to "live_auction_set_bid",
            "auction_id" to (viewModel?.auction?.auctionID.orEmpty())
        ).apply {
            viewModel?.apply { putAll(buildTrackParams(null)) }
            EventTracker.sendEvent("livesdk_tiktokec_enter_page", this)
        }
        AuctionTracker.track("auction_popup_show", viewModel)
        enterTime = System.currentTimeMillis()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel?.resultLiveData?.apply {
            // removeObservers drops every observer that hostActivity registered on this live data,
            // not only the one added on attach.
            this.removeObservers(hostActivity)
        }
        viewModel?.listeners?.apply {
            this.remove(this@AuctionBidView)
        }
        viewModel?.listeners?.apply {
            this.remove(maxBidView)
        }

        mutableMapOf<String, String>(
            "page_name" to "live_auction_set_bid",
            "auction_id" to (viewModel?.auction?.auctionID.orEmpty()),
            "stay_time" to (System.currentTimeMillis() - enterTime).toString(),
            "quit_type" to if (submitted) "submit" else "user_close"
        ).apply {
            viewModel?.apply { putAll(buildTrackParams(null)) }
            EventTracker.sendEvent("livesdk_tiktokec_stay_page", this)
        }

        AuctionTracker.track("auction_popup_dismiss", viewModel)
    }

    // Fills the "{s_price}" placeholder of the prefix text with the formatted price.
    public fun setNextBidPrice(nextBidPrice: SinglePriceItem?) {
        // With a null price the placeholder becomes empty, so "Bid {s_price}" turns into "Bid ";
        // with a null template the button text is set to null.
        val price = nextBidBtnPricePrefixText?.replace("{s_price}", nextBidPrice?.let {
            PriceTextBuilder.buildPriceText(it)
        }.orEmpty(), false)
        
        bidButton?.setText(price)
    }
}
