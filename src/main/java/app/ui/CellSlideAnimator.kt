/*
 * Animates a row of bot cells inside a horizontal scroller. playEntranceAnimation brings every
 * cell back to zero horizontal offset and full opacity together, but only once shouldAnimate is
 * true. animateItem binds state into the cell whose bot id equals the state's session id, then
 * posts follow-up work to that cell with a starting x taken from the scroller's center, or from
 * the anchor's center when the scroller's is zero or less.
 */
package app.ui

import Y.AAListenerS315S0100000_19
import Y.ARunnableS9S0301000_19
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS546S0100000_19

class CellSlideAnimator<T : SessionState4>(
    val anchorView: RecyclerView?,
    val scrollView: ScrollableHorizontalScrollView,
    val cells: List<BotItemView<T>>
) {
    /**
     * Starts false, so playEntranceAnimation does nothing until a caller turns it on.
     */
    var shouldAnimate = false

    /**
     * 同级切换入屏动画
     */
    fun playEntranceAnimation() {
        if (!shouldAnimate) {
            return
        }
        val animators = arrayListOf<Animator>()
        // Each animator gets a single target value, so it runs from the cell's current translation
        // and alpha; cells already at rest do not move.
        cells.forEach { cell ->
            animators.add(ObjectAnimator.ofFloat(cell, View.TRANSLATION_X, 0f))
            animators.add(ObjectAnimator.ofFloat(cell, View.ALPHA, 1f))
        }
        AnimatorSet().apply {
            duration = 300
            playTogether(animators)
            addListener(AAListenerS315S0100000_19(this@CellSlideAnimator, 2))
            addListener(AAListenerS315S0100000_19(this@CellSlideAnimator, 1))
            addListener(AAListenerS315S0100000_19(this@CellSlideAnimator, 0))
        }.start()
    }

    fun animateItem(ml: T?) {
        ml ?: return
        var startX = getViewCenterX(scrollView).toInt()
        if (startX <= 0) {
            startX = anchorView?.let { getViewCenterX(it).toInt() } ?: 0
        }
        val cell = cells.firstOrNull { cell -> cell.getBotId() == ml.getSessionId() } ?: return
        val index = cells.indexOf(cell)
        if (index < 0) {
            return
        }
        cell.bind(ml, AwS546S0100000_19(this, 19))
        HandlerHook.viewPost(cell,
            ARunnableS9S0301000_19(index, this, cell, IntHolder().apply { element = startX }, 0)
        )
    }

    companion object {
        @JvmStatic
        fun getViewCenterX(view: View?): Double {
            if (view == null) {
                return 0.0
            } else {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                // Left edge plus half the width, in window coordinates: x 100 and width 200 give
                // 200.0, and a null view gives 0.0.
                return location[0].toDouble().plus(view.width.toDouble() * 0.5)
            }
        }
    }
}
