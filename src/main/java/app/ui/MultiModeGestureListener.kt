/*
 * Routes gesture callbacks by a fixed mode number to a handler held in obj. Mode 0 treats obj as a
 * PostModePhotosComponent, mode 1 as a VideoSeekBarMaskView, and mode 2 as a HintTouchHandler. Any
 * other mode falls through to the base listener. Each override picks its branch with a when on
 * mode. The private helpers cast obj to the type their mode expects, so a mismatched obj and mode
 * throws a ClassCastException on first use. Tap helpers mostly report positions or signals to the
 * page view model rather than acting themselves.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.feed.ui.seekbar.VideoSeekBarMaskView
import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent

class MultiModeGestureListener(
    private var obj: Any,
    private val mode: Int
) : GestureListenerBase() {
    override fun onDown(
        event: MotionEvent
    ): Boolean {
        // Modes 1 and 2 report every down event as handled; mode 0 and others use the base result.
        when(mode) {
            1, 2 -> {
                return true
            }
            else -> {
                return super.onDown(event)
            }
        }
    }

    override fun onShowPress(
        event: MotionEvent
    ) {
        // Mode 1 drops the show-press callback entirely; every other mode uses the base behaviour.
        when(mode) {
            1 -> {
                return
            }
            else -> {
                super.onShowPress(event)
            }
        }
    }

    override fun onLongPress(
        event: MotionEvent
    ) {
        // Mode 1 ignores long presses, while modes 0 and 2 open the long-press panel through their
        // helpers.
        when(mode) {
            0 -> photoLongPress(event)
            1 -> return
            2 -> hintLongPress(event)
            else -> super.onLongPress(event)
        }
    }

    override fun onSingleTapConfirmed(
        event: MotionEvent
    ): Boolean {
        when(mode) {
            0 -> return photoSingleTap(event)
            2 -> return hintSingleTap(event)
            else -> return super.onSingleTapConfirmed(event)
        }
    }

    override fun onDoubleTap(
        event: MotionEvent
    ): Boolean {
        when(mode) {
            0 -> return photoDoubleTap(event)
            2 -> return hintDoubleTap(event)
            else -> return super.onDoubleTap(event)
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // Mode 1 consumes every scroll without acting on it, so the base never sees these drags.
        when(mode) {
            1 -> return true
            else -> return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when(mode) {
            // Mode 1 ignores the fling velocity and only uses the fling to possibly leave
            // immersive mode.
            1 -> return videoSeekFling()
            else -> {
                return super.onFling(e1, e2, velocityX, velocityY)
            }
        }
    }

    override fun onSingleTapUp(
        event: MotionEvent
    ): Boolean {
        when(mode) {
            1 -> return true
            else -> return super.onSingleTapUp(event)
        }
    }

    private fun photoDoubleTap(event: MotionEvent): Boolean {
        val postComponent = obj as PostModePhotosComponent
        // When the indicator should show, no position is recorded; both paths return false,
        // leaving the tap unconsumed.
        if (postComponent.shouldShowIndicator()) {
            return false
        }
        with(postComponent.hostContext) {
            with(pageViewModel) {
                // Records the raw screen coordinates as an (x, y) pair for observers of
                // doubleTapPosition.
                doubleTapPosition.postValue(Pair(event.rawX, event.rawY))
            }
        }
        return false
    }

    private fun hintDoubleTap(event: MotionEvent): Boolean {
        val hintHandler = obj as HintTouchHandler
        // While the hint is shown, the cover gets no callback, but the base double-tap still runs.
        if (hintHandler.feedHolder.interactionHelper.isHintShown()) {
            return super.onDoubleTap(event)
        }
        val x = event.rawX
        // Only y is shifted by touchOffset; for example, rawY 900 with offset 120 gives 780, while
        // x stays raw.
        val y = event.rawY - hintHandler.touchOffset.value
        // If assemModel is null, the hint cover is not notified.
        hintHandler.postModel.assemModel?.withState {
            hintHandler.postModel.hintPlayHelper.onDoubleTapHintCover(
                x, y
            )
        }
        return super.onDoubleTap(event)
    }

    private fun videoSeekFling(): Boolean {
        val seekbarMaskView = obj as VideoSeekBarMaskView
        // The exit event is posted only when both flags hold; the fling is reported as consumed
        // either way.
        if (seekbarMaskView.immersiveEnabled &&
            seekbarMaskView.needHandleImmersiveClearMode) {
            EventBus.post(ImmersiveModeEvent(false, ImmersiveExitMethod.OTHER_SWIPE.type, "swipe_exit", (obj as VideoSeekBarMaskView).controller?.eventType))
        }
        return true
    }

    private fun photoLongPress(event: MotionEvent) {
        val postComponent = obj as PostModePhotosComponent
        // Components with a nested header show no long-press panel and send no signal.
        if (postComponent.hasNestHeader()) {
            return
        }
        // The flag gates only the extra longPressSignal; the panel below opens either way.
        if (FeatureFlags.isEnabled()) {
            postComponent.hostContext.pageViewModel.longPressSignal.setValue(Unit)
        }
        val ql = postComponent.hostContext
        // A null longPressPanel means nothing is shown.
        ql.pageViewModel.longPressPanel?.showLongPressPanel(
            ql.hostActivity,
            ql.fragment,
            postComponent.holder.aweme,
            event,
            ql.detailParams?.exploreFromGroupId,
            postComponent.holder.isEnterGraphicDetail,
            PostModeThemeListener(postComponent),
        )
    }

    private fun hintLongPress(event: MotionEvent) {
        val hintHandler = obj as HintTouchHandler
        // Once page load has started, the long press is ignored, and the base handler is skipped
        // too.
        if (hintHandler.postModel.pageViewModel.isPageLoadStarted()) {
            return
        }
        if (FeatureFlags.isEnabled()) {
            hintHandler.postModel.pageViewModel.longPressSignal.setValue(Unit)
        }
        val pl = hintHandler.postModel
        pl.pageViewModel.longPressPanel?.showLongPressPanel(
            pl.hostActivity,
            pl.fragment,
            pl.aweme,
            event,
            pl.detailParams?.exploreFromGroupId,
            pl.graphicDetailState.isEnterGraphicDetail(),
            null,
        )
        // Unlike the photo path, the hint path also runs the base long-press after showing the
        // panel.
        super.onLongPress(event)
    }

    private fun photoSingleTap(event: MotionEvent): Boolean {
        val postComponent = obj as PostModePhotosComponent
        // With the weak-network optimisation on and slides attached, the tap is consumed before
        // any position is posted.
        if (PhotoWeakNetworkChecker.isWeakNetworkOptimized() && postComponent.isSlidesAttached) {
            return true
        }
        if (FeatureFlags.isEnabled()) {
            postComponent.hostContext.pageViewModel.singleTapPosition.postValue(Pair(event.rawX, event.rawY))
        }
        // Nested layouts consume the tap after the position is posted but before keepScreenOn is
        // touched.
        if (postComponent.isNestedLayout()) {
            return true
        }
        // A null detailParams or a null enableSingleClick counts as enabled; only an explicit
        // false skips the toggle.
        if (postComponent.hostContext.detailParams?.enableSingleClick != false) {
            val model: PostModeFullPageViewModel? = postComponent.fullPageModel
            if (model != null) {
                model.withState {
                    // Each accepted tap flips keepScreenOn, for example false to true, then back
                    // to false on the next tap.
                    model.keepScreenOn = !model.keepScreenOn
                }
            }
        }
        return true
    }

    private fun hintSingleTap(event: MotionEvent): Boolean {
        // The position is posted only behind the flag; the base single-tap result is returned
        // either way.
        if (FeatureFlags.isEnabled()) {
            (obj as HintTouchHandler).postModel
                .pageViewModel.singleTapPosition.postValue(Pair(event.rawX, event.rawY))
        }
        return super.onSingleTapConfirmed(event)
    }

}
