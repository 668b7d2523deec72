package app.ui

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.AFwS216S0000000_35

// Dims scaleView and plays the press-in / press-out animation while pressedView is touched.
class PressTouchListener(
    @JvmField val pressedView: View,
    @JvmField val state: PressState,
    @JvmField val scaleView: View
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!this.pressedView.isClickable) {
            return false
        }
        if (event.actionMasked == 0) {
            if (!this.state.isPressed) {
                this.state.isPressed = true
                setViewAlpha(this.scaleView, 1.0f)
                val pressInAnimator: ValueAnimator? = this.state.animator
                if (pressInAnimator != null) {
                    pressInAnimator.cancel()
                }
                val pressInAnimator2 = this.state.animators
                val view = this.scaleView
                val default = AFwS216S0000000_35.`get$arr$`(368)
                this.state.animator = pressInAnimator2.createPressInAnimator(view, default)
            }
        }
        if (event.actionMasked == 1 || event.actionMasked == 3) {
            if (this.state.isPressed) {
                this.state.isPressed = false
                setViewAlpha(this.scaleView, 0.34f)
                val pressOutAnimator: ValueAnimator? = this.state.animator
                if (pressOutAnimator != null) {
                    pressOutAnimator.cancel()
                }
                val pressOutAnimator2 = this.state.animators
                val view = this.scaleView
                val default = AFwS216S0000000_35.`get$arr$`(369)
                this.state.animator = pressOutAnimator2.createPressOutAnimator(view, default)
            }
        }
        return false
    }
}
