/*
 * Handles touches for swipe-up steps. Kind 0 makes a video component's swipe view follow upward
 * drags. On release it either performs the swipe-up or animates the view back to rest. The start Y
 * and the delta are kept on the component between DOWN, MOVE and UP. Kind 1 mirrors the touch onto
 * a target view's pressed state and places its foreground ripple hotspot at the finger. Both kinds
 * return false, so the touched view's own handling runs, and the rest of the gesture reaches this
 * listener only if that handling consumes ACTION_DOWN.
 */
package app.touch

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import app.ui.SwipeUpThresholdConfig
import app.ui.UniversalPopupManager
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.journey.step.swipeup.BaseSwipeUpComponent
import com.ss.android.ugc.aweme.journey.step.swipeup.SwipeUpVideoComponent

open class SwipeUpTouchListener(
    @JvmField var target: Any?,
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
) : View.OnTouchListener {
    final override fun onTouch(v: View?, event: MotionEvent?): Boolean = when (kind) {
        // `onSwipeAreaTouched` runs for every event, even for components that then return early.
        0 -> {
            (target as BaseSwipeUpComponent).onSwipeAreaTouched()
            val component = target as BaseSwipeUpComponent
            // Components that are not video components, or that have no swipe view, also skip the
            // gesture detector.
            if (target !is SwipeUpVideoComponent) {
                false
            } else if ((target as BaseSwipeUpComponent).swipeView == null) {
                false
            } else {
                val view = component.swipeView!!
                when (event!!.action) {
                    0 -> {
                        // Raw screen Y is used so the drag delta does not shift as the view's own
                        // translation changes.
                        component.touchStartY = event.rawY
                    }

                    1 -> {
                        // Only negative deltas are ever applied, so the absolute value is the
                        // distance dragged upward.
                        val dy = Math.abs(view.translationY)
                        // Integer division, as the swipe threshold is a whole fraction of the height
                        val threshold = view.measuredHeight / (if (SwipeUpThresholdConfig.useLowThreshold.value) 10 else 3)
                        if (dy >= threshold) {
                            (target as BaseSwipeUpComponent).performSwipeUp(
                                extra as View,
                                "slide_up",
                                "c5319",
                                "d1940"
                            )
                        } else {
                            // Below the threshold, any running animation is cleared first so the
                            // spring-back to 0 is not overridden.
                            val component1 = target as BaseSwipeUpComponent
                            component1.swipeView?.clearAnimation()
                            component1.swipeView?.let {
                                ViewUtils5.startAnimator(ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, 0f))
                            }
                        }
                    }

                    2 -> {
                        // Raw Y is truncated before subtracting. A start of 800 and a current
                        // 650.7 give -150, an upward move.
                        component.touchDeltaY = event.rawY.toInt().toFloat() - component.touchStartY
                        val deltaY = component.touchDeltaY
                        // Downward drags are ignored, so the view never moves below its resting
                        // position.
                        if (deltaY < 0f) {
                            ViewUtils5.setTranslationY(view, deltaY)
                        }
                    }
                }
                (target as BaseSwipeUpComponent).gestureDetector?.onTouchEvent(event)
                false
            }
        }

        1 -> {
            // Bounds are checked against `v`'s size, but the pressed state is set on `target`.
            val x = event!!.x
            val y = event.y
            val isInBounds = x >= 0 && x < v!!.width && y >= 0 && y < v.height
            val locationOnScreen = IntArray(2)
            // Moving out of bounds unpresses the target, and moving back in presses it again.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    (target as View).isPressed = true
                }

                MotionEvent.ACTION_MOVE -> (target as View).isPressed = isInBounds
                MotionEvent.ACTION_UP -> (target as View).isPressed = false
                MotionEvent.ACTION_CANCEL -> {
                    (target as View).isPressed = false
                }
            }
            val popupConfig = UniversalPopupManager.popupConfig
            // With ripple disabled, only the hotspot is skipped. The pressed state above is still
            // updated.
            if (popupConfig.get("universal_popup_disable_ripple") == "1") {
                false
            } else {
                (target as View).getLocationOnScreen(locationOnScreen)

                // getForeground() may be missing on some devices
                val foreground: Drawable? = try {
                    (target as View).foreground
                } catch (e: NoSuchMethodError) {
                    // The failure is printed and then treated as having no foreground, so no
                    // hotspot is set.
                    e.printStackTrace()
                    null
                }
                // The hotspot is in the target's own coordinates. With rawX 540 and the target's
                // left edge at screen x 500, the hotspot x is 40.
                foreground?.setHotspot(
                    event.rawX - locationOnScreen[0],
                    event.rawY - locationOnScreen[1]
                )
                false
            }
        }

        else -> false
    }
}
