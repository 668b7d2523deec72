/*
 * Builds a rounded auction pop card that inflates one of two layouts based on the surprise flag,
 * embeds a bid card view, and resizes that card from the auction status. Data arrives through
 * bindPopupCard, which records surprise-set fields, loads the icon and wires the countdown helper
 * before the base class binds and the height is adjusted. Once attached, the view registers as a
 * bid listener on the view model, and each bid result is reposted to the main handler to resize
 * again. Closing dismisses a matching popup fragment, and hiding the bid entrance opens a bidding
 * sheet when the base surpriseMode flag is off.
 */
package app.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.bidding.UsBidViewModel
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0

/**
 * Pop card of a live auction. Hosts the bid card, adapts the card height to the
 * auction status and opens the bidding sheet.
 */
class AuctionBidCardView(
    context: Context?,
    bidVM: UsBidViewModel?,
    activity: HostActivity,
    isSurprise: Boolean
) : BidCardBase(context, null, 0, bidVM, activity, isSurprise), BidResultListener {

    /**
     * Kept as a HostActivity because the bidding sheet and the max-bid sheet are both built from
     * it rather than from a plain Context.
     */
    val activityContext: HostActivity = activity

    var topTitle: String = ""
    var allowStatusClicks: List<Int?>? = null
    var stateFlag: Boolean = false

    val iconImage: SmartImageView
    val bottomContainer: LinearLayout
    val extendedAddTimeText: TuxTextView
    val primaryText: TuxTextView?
    val secondaryText: TuxTextView?
    var emptyText: String = ""

    var schemaUrl: String? = null
    init {
        // The layout is inflated through an inflater cloned with this theme wrapper, so its theme
        // attributes resolve against R.style.aax instead of the caller's theme.
        val themeWrapper = ContextThemeWrapper(context, R.style.aax)
        ViewCalls.inflate(
            if (isSurprise) R.layout.byf else R.layout.bye,
            ViewCalls.from(context).cloneInContext(themeWrapper),
            this,
        )
        // The radius is given as 8 dp converted to pixels, and the colour comes from a theme
        // attribute that the builder resolves against context.
        background = GradientDrawableBuilder().apply {
            cornerRadius = 8.dpToPx()
            colorId = R.attr.e5
        }.build(context)

        val bidCardContainer = findViewById<ViewGroup>(R.id.bos)
        bidVM?.popupCardVO?.auctionData
        // SurpriseAuctionView is a UsBidCardView2, so later casts to UsBidCardView2 match both
        // variants, and only the explicit !is SurpriseAuctionView check tells them apart.
        val cardView: UsBidCardView2 = if (isSurprise) {
            SurpriseAuctionView(context, null, 0)
        } else {
            UsBidCardView2(context)
        }
        bidCardContainer.addView(cardView)
        // The base class and adjustCardHeight both reach the embedded card through bidCardView.
        bidCardView = cardView
        iconClose = findViewById(R.id.g7h)
        extendedAddTimeText = findViewById(R.id.h3v)
        primaryText = findViewById(R.id.xm3)
        secondaryText = findViewById(R.id.xm1)
        iconImage = findViewById(R.id.bov)
        bottomContainer = findViewById(R.id.w3y)
        // The surprise branch of adjustCardHeight never touches bottomContainer, so the container
        // hidden here stays hidden.
        if (isSurprise) {
            bottomContainer.hide()
        }

    }

    override fun onClose() {
        super.onClose()
        // Walks the host's fragments, dismisses the first SparkPopup whose scene name passes the
        // a0.LJJIIJZLJL check against "live_auction_surprise_set", and stops there; if no fragment
        // matches, nothing more happens.
        context?.getActivity()?.supportFragmentManager?.fragments?.let { fra ->
            for (fragment in fra) {
                if (fragment is SparkPopup) {
                    val dialog = (fragment as? SparkPopup)
                    val sceneName = dialog?.sparkContext?.sceneName
                    if (sceneName != null && a0.LJJIIJZLJL(sceneName, "live_auction_surprise_set", false)) {
                        dialog?.dismissPopup(true)
                        return
                    }
                }
            }
        }
    }

    override fun buildParams(key: String?): Map<String, String>? {
        return null
    }

    override fun hideBidEntrance() {
        super.hideBidEntrance()
        // Nothing is shown in surprise mode or when the context resolves no activity.
        if (surpriseMode) return
        val supportFragmentManager = context.getActivity()?.supportFragmentManager
        if (supportFragmentManager == null) return

        val builder = SheetConfig7(false, 0)
        val usBidPopupView =
            UsBidPopupView(context, bidVM, activityContext, { securityBlocked: Boolean -> })
        builder.sheet.contentView = usBidPopupView
        builder.setState(1)
        val sheet = builder.sheet
        sheet.cancelable = false
        sheet.hideable = true
        // The sheet is stored in tuxSheet before it is shown under the tag biddingFragment.
        tuxSheet = sheet
        tuxSheet?.show(supportFragmentManager, "biddingFragment")
    }

    override fun hideAuctionCard() {
        super.hideAuctionCard()
        UsMaxBidNonPicSheet.show(
            activityContext, bidVM
        )
    }
    override fun bindPopupCard(bidData: UsPopupCardVO, refresh: Boolean) {
        // The status is captured from the incoming data so the resize at the end matches what was
        // just bound.
        val titleText = bidData.auctionData?.auctionStatus
        topTitle = bidData.auctionData?.surpriseSetData?.topTitle ?: ""
        allowStatusClicks = bidData.auctionData?.surpriseSetData?.allowStatusClick
        schemaUrl = bidData.auctionData?.schema

        ImageOptimizer.loadImageInto(ImageScene.LIVE_SURPRISE_AUCTION_CARD_ICON, iconImage, bidData.auctionData?.surpriseSetData?.auctionIconLight?.url)

        (bidCardView as? UsBidCardView2)?.let { cardView ->
            if (cardView !is SurpriseAuctionView) {
                // Only the non-surprise card gets the countdown helper, and the field is cleared
                // first so old text does not stay.
                extendedAddTimeText.setText("")
                cardView.setExtendedAddTimeHelper(CountdownTextHelper(extendedAddTimeText))
                cardView.setCountDownUpdateCallback({ i, h, min, sec ->
                })
            }
        }
        super.bindPopupCard(bidData, refresh)
        adjustCardHeight(titleText)
    }

    override fun postCardUpdate() {
        ViewCalls.post({
            // The check runs later, on a post to this view, and reads the view model's current
            // status rather than the bound data; at 31 both price texts drop to 0.34 alpha until
            // resetPriceAlpha sets them back to 1.
            if (bidVM?.popupCardVO?.auctionData?.auctionStatus == 31) {
                primaryText?.alpha = 0.34f
                secondaryText?.alpha = 0.34f
            }
        }, this)
    }



    fun resetPriceAlpha() {
        primaryText?.let {
            ViewCalls.setAlpha(it, 1f)
        }
        secondaryText?.let {
            ViewCalls.setAlpha(it, 1f)
        }
    }
    /**
     * In surprise mode the card and its container are set to 84 dp whatever the status. Otherwise,
     * status 32 hides the bottom row and uses 82 dp, while null or any other status shows it and
     * uses 61 dp. The container height changes only when its params are MarginLayoutParams.
     */
    fun adjustCardHeight(status:Int?){
        if(surpriseMode){
            bidCardView?.apply {
                layoutParams.height= 84.dpToPx().scaled()
            }
            findViewById<View>(R.id.bos)?.layoutParams?.let {
                if(it is ViewGroup.MarginLayoutParams){
                    it.height=84.dpToPx().scaled()
                }
            }
        }else{
            if(status == 30||status == 31||status == 32||status == 33){
                bottomContainer.hide()
                bidCardView?.apply {
                    layoutParams.height= 82.dpToPx().scaled()
                }
                findViewById<View>(R.id.bos)?.layoutParams?.let {
                    if(it is ViewGroup.MarginLayoutParams){
                        it.height= 82.dpToPx().scaled()
                    }
                }
            }else{
                bottomContainer.showView()
                bidCardView?.apply {
                    layoutParams.height= 61.dpToPx().scaled()
                }
                findViewById<View>(R.id.bos)?.layoutParams?.let {
                    if(it is ViewGroup.MarginLayoutParams){
                        it.height= 61.dpToPx().scaled()
                    }
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration with the view model is what routes bid results into onBidResult.
        bidVM?.addBidListener(this)
    }
    override fun onBidResult(model: UsAuctionModel) {
        // Resizing is posted to the main handler because it changes layout params.
        MainHandlerHolder.post {
            setAuctionData(model)
        }
    }
    /**
     * Only the status is used, so a null model passes null and selects the 61 dp branch outside
     * surprise mode.
     */
    fun setAuctionData(auctionModel: UsAuctionModel?) {
        adjustCardHeight(auctionModel?.auctionStatus)
    }


}
