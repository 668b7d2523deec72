/*
 * Shows an auction price in two stacked price views and switches between them with a
 * slide-and-fade when the price changes. Both views are built once, on the first bindItem, and
 * stay as children of the frame. currentItem holds the last item bound and decides each later
 * call: an identical item is ignored, a same-price item rebinds both views at once, and a new
 * price or currency runs the transition. resetViews puts both views back at rest.
 */
package app.ui

import Y.AAListenerS272S0200000_28
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.settings.ECSurpriseSetAnimDebugInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * Shows the auction price info in two stacked views and animates between them when the price data changes.
 */
internal class AuctionWinnerInfoController(view: FrameLayout) :
    FadeableTaggedView<FrameLayout, AuctionUserInfoPowerItem>(view, "auction_winner_info") {
    private var winnerPriceView: ProductPriceView4? = null
    private var loserPriceView: ProductPriceView4? = null
    private var currentItem: AuctionUserInfoPowerItem? = null
    /**
     * The distance both views travel during the transition, in pixels converted from 18 dp.
     */
    private val startUpDragOffset = DpConverter.dpToPx(18).toFloat()
    private var animatorSet = AnimatorSet()
    /**
     * Read once at construction; it is false when getDebugInfo returns null.
     */
    private val isUseDebugStyle: Boolean = run {
        val info: ECSurpriseSetAnimDebugInfo = getDebugInfo() ?: return@run false
        info.isDebug
    }

    init {
        CommonUtils.initRootView(view)
    }

    /**
     * At rest the winner view is opaque at the top and the loser view is transparent, shifted down
     * by startUpDragOffset, ready to slide in.
     */
    fun resetViews() {
        winnerPriceView?.let {
            ViewHelper.prepare(it)
            it.alpha = 1f
        }
        winnerPriceView?.let {
            ViewHelper.prepare(it)
            it.y = 0f
        }
        loserPriceView?.let {
            ViewHelper.prepare(it)
            it.alpha = 0f
        }
        loserPriceView?.let {
            ViewHelper. prepare (
                it
            )
            it.translationY = startUpDragOffset
        }
    }

    fun bindItem(auctionUserInfo: AuctionUserInfoPowerItem) {
        VisibilityHelper.setVisibility(0, view)
        // The loser view is added first, so the winner view, added after it, is drawn over it in
        // the frame.
        if (loserPriceView == null) {
            val priceView = ProductPriceView4(context)
            // -2 is WRAP_CONTENT for both width and height.
            val params = FrameLayout.LayoutParams(-2, -2)
            ViewHelper.prepare(priceView)
            priceView.layoutParams = params
            if (isUseDebugStyle) {
                val backgroundBuilder = DrawableBuilder()
                backgroundBuilder.colorAttr = R.attr.a10
                priceView.background = backgroundBuilder.build(priceView.context)
            }
            loserPriceView = priceView
            (view as ViewGroup).addView(priceView)
        }
        if (winnerPriceView == null) {
            val priceView = ProductPriceView4(context)
            val params = FrameLayout.LayoutParams(-2, -2)
            ViewHelper.prepare(priceView)
            priceView.layoutParams = params
            if (isUseDebugStyle) {
                val backgroundBuilder = DrawableBuilder()
                backgroundBuilder.colorAttr = R.attr.a0y
                priceView.background = backgroundBuilder.build(priceView.context)
            }
            winnerPriceView = priceView
            (view as ViewGroup).addView(priceView)
        }
        val previous = currentItem
        // First bind: there is nothing to animate from, so both views take the item at their rest
        // positions.
        if (previous == null) {
            resetViews()
            winnerPriceView?.bindData(auctionUserInfo)
            loserPriceView?.bindData(auctionUserInfo)
            currentItem = auctionUserInfo
            return
        }
        if (previous.nickName == auctionUserInfo.nickName
            && previous.auctionTextStatus == auctionUserInfo.auctionTextStatus
        ) {
            val previousUserId = previous.userId
            // A Long's string form is never empty, so this is true when userId is non-null or
            // isWinner is true; the same holds for newMatches.
            val previousMatches = !previousUserId?.toString().isNullOrEmpty() || previous.isWinner == true
            val newUserId = auctionUserInfo.userId
            val newMatches = !newUserId?.toString().isNullOrEmpty() || auctionUserInfo.isWinner == true
            if (previousMatches == newMatches) {
                val item = currentItem
                // Skip the call when name, text status, id-or-winner state, price and currency all
                // match.
                if (item != null && isSameWinner(item, auctionUserInfo)) return
            }
        }
        val item = currentItem
        // The price and currency are unchanged but other fields differ, so both views are rebound
        // at once and any running transition is cancelled.
        if (item == null || isSameWinner(item, auctionUserInfo)) {
            animatorSet.cancel()
            winnerPriceView?.bindData(auctionUserInfo)
            loserPriceView?.bindData(auctionUserInfo)
        } else {
            // This changes the caller's item object, so the flag stays false for any later use of
            // it.
            auctionUserInfo.needAuctionInfoAnimation = false
            loserPriceView?.bindData(auctionUserInfo)
            animatorSet.cancel()
            // Both fades start at 320 ms and last 260 ms, ending at 580 ms, the same moment the
            // 580 ms slides finish.
            val alphaWinner = ObjectAnimator.ofFloat(winnerPriceView, "alpha", 1f, 0f)
            alphaWinner.duration = 260
            alphaWinner.startDelay = 320
            val transWinner = ObjectAnimator.ofFloat(winnerPriceView, "translationY", 0f, -startUpDragOffset)
            transWinner.duration = 580
            val alphaLoser = ObjectAnimator.ofFloat(loserPriceView, "alpha", 0f, 1f)
            alphaLoser.duration = 260
            alphaLoser.startDelay = 320
            val transLoser = ObjectAnimator.ofFloat(loserPriceView, "translationY", startUpDragOffset, 0f)
            transLoser.duration = 580
            // A fresh set each time lets the next call's cancel stop this transition.
            animatorSet = AnimatorSet()
            animatorSet.playTogether(transWinner, alphaWinner, alphaLoser, transLoser)
            animatorSet.addListener(
                AAListenerS272S0200000_28(
                    this,
                    auctionUserInfo,
                    4
                )
            )
            animatorSet.start()
        }
        // Skipped by the early returns, so an ignored item never replaces the stored one.
        currentItem = auctionUserInfo
    }

    companion object {
        /**
         * Compares only originPrice and currency; two items that both lack priceData count as the
         * same.
         */
        fun isSameWinner(item: AuctionUserInfoPowerItem, other: AuctionUserInfoPowerItem): Boolean {
            return item.priceData?.originPrice == other.priceData?.originPrice
                    && item.priceData?.currency == other.priceData?.currency
        }
    }
}
