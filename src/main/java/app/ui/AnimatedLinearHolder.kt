/*
 * Binds a list item into a linear layout holding a stretchable spacer followed by a 300dp
 * animation view, and turns the animation's lifecycle into prompt events. Both child views are
 * created once per holder and reused. Each bind clears the layout, re-adds them in that order and
 * swaps in one fresh listener. Start then reports show, and end or cancel report end, for the item
 * and position of the latest bind.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle

class AnimatedLinearHolder(
    val linearLayout: LinearLayout,
    lifecycle: Lifecycle,
    eventSource: PromptEventSource,
) : BaseViewHolder(linearLayout, lifecycle, eventSource) {
    private val animationView: LottieView by lazy {
        LottieView(linearLayout.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams(-1, dp(300))
        }
    }
    private val placeholderView: View by lazy { View(linearLayout.context).apply { layoutParams = LinearLayout.LayoutParams(-1, 0, 1f) } }

    override fun bindItem(item: ViewTyped, position: Int) {
        this.item = item
        // Runs while the previous bind's listener is still attached, so anything it reports goes
        // to the old item and position.
        animationView.cancelAnimation()
        with(linearLayout) {
            removeAllViews()
            addView(placeholderView)
            addView(animationView)
            with(animationView) {
                removeAllAnimatorListeners()
                addAnimatorListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator?) {
                            eventSource.show(item, position)
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                            eventSource.end(item, position)
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            eventSource.end(item, position)
                        }
                    },
                )
            }
        }
    }
}
