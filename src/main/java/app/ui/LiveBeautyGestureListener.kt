/*
 * Routes gesture callbacks to one of three owners chosen by kind. Kind 0 drives horizontal filter
 * sliding and tap-to-dismiss on a beauty enhance dialog. Kind 1 fires a callback on a horizontal
 * swipe in the reading direction. Kind 2 toggles a section header in a decoration on tap. The
 * owner is cast by kind, so each kind needs the matching owner type, and callbacks or kinds not
 * handled fall through to the base listener. Kind 0 shares the fragment's scrolling flag and
 * ComposerFilterSlideHelper's static state across down, scroll, fling and tap.
 */
package app.ui

import android.view.MotionEvent
import com.bytedance.android.live.effect.panel.LiveEnhanceDialogFragment

class LiveBeautyGestureListener(
    @JvmField var owner: Any,
    @JvmField val kind: Int,
) : GestureListenerBase() {
    public override fun onDown(e: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val fragment = owner as LiveEnhanceDialogFragment
                fragment.scrolling = false
                // Each new touch resets scrolling and marks the slide helper as touched before any
                // scroll arrives.
                ComposerFilterSlideHelper.updateState(fragment.dataChannel, true)
                ComposerFilterSlideHelper.touchStarted = true
                LiveLogger.log("LiveBeautyFilterDialogFragmentOpt", "onDown")
                return true
            }
            else -> return super.onDown(e)
        }
    }

    public override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        when (kind) {
            0 -> {
                if (e2 == null) {
                    return false
                }
                // Without both events there is no displacement to judge, so the fling is not
                // consumed.
                val down = e1 ?: return false
                (owner as LiveEnhanceDialogFragment).scrolling = false
                val deltaX = Math.abs(down.getRawX() - e2.getRawX())
                val deltaY = Math.abs(down.getRawY() - e2.getRawY())
                // Direction comes from total movement since down: going from (100, 200) to (300,
                // 250) gives deltaX 200 over deltaY 50, a horizontal fling that ends the slide.
                val isScrollX = deltaX > deltaY
                LiveLogger.log("LiveBeautyFilterDialogFragmentOpt", "onFling, isScrollX = " + isScrollX)
                if (isScrollX) {
                    ComposerFilterSlideHelper.onScrollEnd(null)
                    return true
                }
                return false
            }
            1 -> {
                if (e1 != null && e2 != null) {
                    val yDistance = e2.y - e1.y
                    // Distance is measured along the reading direction, so in RTL layouts a
                    // leftward swipe counts as positive.
                    val xDistance = if (RtlUtils.isRtl()) (e1.x - e2.x) else (e2.x - e1.x)
                    // The swipe must go over 150 px forward with a slope under 1. For example, x
                    // from 50 to 260 with 80 px vertical gives 210 and about 0.38, so the callback
                    // runs; xDistance is already positive here, so it needs no abs.
                    if (xDistance > 150.0f) {
                        val yDistanceAbs = Math.abs(yDistance)
                        val xDistanceAbs = xDistance
                        if (yDistanceAbs / xDistanceAbs < 1.0f) {
                            (owner as Function0<*>).invoke()
                        }
                    }
                }
                // Returns false even after invoking the callback, leaving the fling unconsumed.
                return false
            }
            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    public override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        when (kind) {
            0 -> {
                if (e2 == null) {
                    return false
                }
                val down = e1 ?: return false
                val fragment = owner as LiveEnhanceDialogFragment
                fragment.scrolling = true
                val downRawX = down.getRawX()
                val helper = ComposerFilterSlideHelper
                // While sliding is enabled, every scroll event re-derives direction from the total
                // displacement and pushes the state to the helper.
                if (ComposerFilterSlideHelper.slideEnabled) {
                    val scrollingRight = e2.getRawX() - downRawX > 0.0f
                    ComposerFilterSlideHelper.scrollingRight = scrollingRight
                    helper.updateState(fragment.dataChannel, false)
                    helper.commit()
                }
                val ratio: Float
                // The ratio runs from 0 to 1 measured from the down point. With panelWidth 300,
                // moving right 90 px gives 0.3, and in left mode moving left 90 px gives 1 - 0.3 =
                // 0.7. Movement against the chosen direction clamps the offset to 0, giving 0 in
                // right mode and 1 in left mode.
                if (ComposerFilterSlideHelper.scrollingRight) {
                    val deltaX = Math.max(e2.getRawX() - down.getRawX(), 0.0f) / fragment.panelWidth
                    ratio = Math.abs(deltaX)
                } else {
                    val deltaX = Math.min(e2.getRawX() - down.getRawX(), 0.0f) / fragment.panelWidth
                    ratio = 1 - Math.abs(deltaX)
                }
                helper.onRatio(ratio)
                LiveLogger.log("LiveBeautyFilterDialogFragmentOpt", "onScroll, ratio = " + ratio)
                return true
            }
            else -> return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    public override fun onSingleTapUp(event: MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                val fragment = owner as LiveEnhanceDialogFragment
                fragment.scrolling = false
                // An AI beauty exit interception consumes the tap before any dismiss logic runs.
                if (fragment.interceptAIBeautyExit("")) {
                    return true
                }
                val ignoreDismiss = fragment.dialogView?.shouldIgnoreDismiss()
                // The dialog view can veto dismissal, but the tap is consumed either way.
                if (isTrue(ignoreDismiss)) {
                    LiveLogger.log("LiveBeautyFilterDialogFragmentOpt", "onSingleTapUp, ignoreDismiss = true")
                } else {
                    fragment.dismiss()
                    LiveLogger.log("LiveBeautyFilterDialogFragmentOpt", "onSingleTapUp, dismiss")
                }
                return true
            }
            2 -> {
                // Requires a non-null event; only taps at or above maxTouchY hit the header area.
                val tapY = event!!.y
                val decoration = owner as SectionHeaderDecoration
                if (tapY <= decoration.maxTouchY) {
                    decoration.selectedGroup?.let { businessType ->
                        val wasExpanded = decoration.headerMap[businessType]
                        val toggleListener = decoration.onHeaderToggle
                        // Passes true when the group's map value is false and false when it is
                        // true or absent, so a collapsed group is asked to expand.
                        toggleListener?.invoke(businessType, wasExpanded == false)
                        return true
                    }
                }
                // The tap is consumed only when a group is selected and the tap lies within the
                // header area.
                return false
            }
            else -> return super.onSingleTapUp(event)
        }
    }
}
