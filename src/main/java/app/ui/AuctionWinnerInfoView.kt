/*
 * Shows auction user info inside a FrameLayout by stacking two child views, currentView and
 * nextView, so one text can slide out while the other slides in. bindData creates both children on
 * first use, then takes one of two paths. Carousel items hand a cancellable coroutine (pollingJob)
 * the status list. Other items are built into an AuctionUserInfoVO and passed to applyState.
 * applyState compares the new state with currentState; it either binds both views at once or binds
 * nextView and runs a combined fade-and-slide. The running AnimatorSet is kept so the next
 * transition can cancel it.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.ss.android.ugc.tiktok.lite.R

import Y.AAListenerS322S0100000_28

class AuctionWinnerInfoView(
    layout: FrameLayout,
    tag: String = DEBUG_TAG,
    private val screenSource: Int = 0
) : FadeableTaggedView<FrameLayout, AuctionUserInfoPowerItem>(layout, tag) {

    private var currentView: AuctionUserInfoView? = null
    private var nextView: AuctionUserInfoView? = null
    private var currentState: AuctionUserInfoVO? = null
    private var pollingJob: Job2? = null
    /**
     * Distance in pixels that the outgoing view moves up and the incoming view starts below.
     */
    private val slideDistance = DpConverter.toPx(18)
    /**
     * Held across calls so applyState can cancel a transition that is still running before
     * starting a new one.
     */
    private var animatorSet: AnimatorSet = AnimatorSet()
    private val scope = CoroutineScopeFactory.create(Dispatchers2.mainDispatcher)
    private val isDebug = SurpriseAnimSettings.getDebugInfo()?.isDebug == true

    companion object {
        private const val DEBUG_TAG = "auction_winner_info"
    }

    /**
     * Restores the resting layout: currentView fully visible at y = 0, nextView transparent and
     * offset slideDistance below, ready to slide in.
     */
    fun resetViews() {
        currentView?.apply {
            ViewHelper.prepare(this)
            alpha = 1f
        }
        currentView?.apply {
            ViewHelper.prepare(this)
            y = 0f
        }
        nextView?.apply {
            ViewHelper.prepare(this)
            alpha = 0f
        }
        nextView?.apply {
            ViewHelper.prepare(this)
            translationY = slideDistance
        }
    }

    fun bindData(item: AuctionUserInfoPowerItem) {
        ScreenUtils10.setVisibility(View.VISIBLE, view)
        // nextView is added before currentView, so currentView is drawn on top of it; -2 is
        // WRAP_CONTENT for both sizes.
        if (nextView == null) {
            val newView = AuctionUserInfoView(screenSource, context).apply {
                ViewHelper.prepare(this)
                layoutParams = FrameLayout.LayoutParams(-2, -2)
                if (isDebug) {
                    background = BackgroundBuilder().apply { colorAttr = R.attr.a14 }.build(context)
                }
            }
            nextView = newView
            (view as ViewGroup).addView(newView)
        }
        if (currentView == null) {
            val newView = AuctionUserInfoView(screenSource, context).apply {
                ViewHelper.prepare(this)
                layoutParams = FrameLayout.LayoutParams(-2, -2)
                if (isDebug) {
                    background = BackgroundBuilder().apply { colorAttr = R.attr.a17 }.build(context)
                }
            }
            currentView = newView
            (view as ViewGroup).addView(newView)
        }
        // Cancels any earlier carousel first so that only one job at a time drives these views.
        pollingJob?.cancel()
        if (item.isCarousel) {
            val carouselCfg = item.carouselCfg
            // Without a carousel config the job gets -1 rounds and a 2000 ms interval. With an
            // empty status list no job starts and the views keep their previous state.
            val rounds = carouselCfg?.times ?: -1
            val delay = carouselCfg?.intervalMs ?: 2000L
            val statuses = carouselCfg?.textStatusList
            if (ListUtils.isNotEmpty(statuses)) {
                pollingJob = CoroutineLauncher4.launch(
                    scope = scope,
                    block = AuctionBidderSetDataContinuation(
                        rounds, statuses, this, item, delay
                    )
                )
            }
        } else {
            applyState(
                AuctionUserInfoVO(
                    userId = item.userId,
                    displayText = item.displayText,
                    subtitle = item.subtitle,
                    winnerFlag = item.winnerFlag,
                    priceMap = item.priceMap,
                    isPopupStyle = item.isPopupStyle,
                    auctionStatus = item.auctionStatus,
                    auctionTextStatus = item.auctionTextStatus,
                    fromDarkCard = item.fromDarkCard,
                    needAuctionInfoAnimation = item.needAuctionInfoAnimation
                )
            )
        }
    }

    /**
     * Skips the update when displayText and auctionTextStatus match and the "has a user" test also
     * matches. For example, old userId null with winnerFlag false, then new userId 42, gives false
     * then true, so the update goes ahead.
     */
    fun applyState(newState: AuctionUserInfoVO) {
        if (currentState != null &&
            currentState?.displayText == newState.displayText &&
            currentState?.auctionTextStatus == newState.auctionTextStatus
        ) {
            val oldHasUser = !currentState?.userId?.toString().isNullOrEmpty() || currentState?.winnerFlag == true
            val newHasUser = !newState.userId?.toString().isNullOrEmpty() || newState.winnerFlag == true
            if (oldHasUser == newHasUser) return
        }
        // The first state, or one that asks for no animation, is bound to both views at once so
        // that either view can be visible afterwards.
        if (currentState == null || !newState.needAuctionInfoAnimation) {
            resetViews()
            currentView?.bind(newState)
            nextView?.bind(newState)
            currentState = newState
            return
        }
        // currentState is updated before the animation runs, so a call made during the transition
        // compares against the new state.
        currentState = newState
        nextView?.bind(newState)
        animatorSet.cancel()
        // Slides run for 580 ms. Fades wait 320 ms and then last 260 ms, so they finish together
        // with the slides at 580 ms.
        val fadeOut = ObjectAnimator.ofFloat(currentView, "alpha", 1f, 0f).apply {
            duration = 260L
            startDelay = 320L
        }
        val slideOut = ObjectAnimator.ofFloat(currentView, "translationY", 0f, -slideDistance).apply {
            duration = 580L
        }
        val fadeIn = ObjectAnimator.ofFloat(nextView, "alpha", 0f, 1f).apply {
            duration = 260L
            startDelay = 320L
        }
        val slideIn = ObjectAnimator.ofFloat(nextView, "translationY", slideDistance, 0f).apply {
            duration = 580L
        }
        animatorSet = AnimatorSet().apply {
            playTogether(slideOut, fadeOut, fadeIn, slideIn)
            addListener(
                AAListenerS322S0100000_28(
                    this@AuctionWinnerInfoView,
                    19
                )
            )
            start()
        }
    }
}
