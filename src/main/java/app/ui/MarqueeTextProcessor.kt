/*
 * Scrolls the top text sideways when its single line is wider than the view. Otherwise it turns
 * the manager's animation flag off and calls setShowing(false). playInternal measures the
 * unconstrained line width and compares it with the laid-out width. For long text it doubles the
 * text with a five-space gap and scrolls by the width of one copy plus the gap, so the second copy
 * ends where the first began. The animator is built inside the Runnable handed to
 * HandlerHook.viewPost and kept in scrollAnimator; its end listener resets the scroll and restores
 * the original text.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.View.MeasureSpec
import android.view.animation.LinearInterpolator

import androidx.cardview.widget.CardView

import com.bytedance.bpea.transmit.hook.HandlerHook

/**
 * Implements a marquee (scrolling) animation for long text content.
 * 对长文本内容实现走马灯（滚动）动画
 */
class MarqueeTextProcessor(
    view: CardView,
    animationManager: RankAnimationManager
) : RankEntranceHolder(view, animationManager) {

    var pendingRunnable: Runnable? = null
    var loopCount = 0
    var scrollAnimator: ValueAnimator? = null
    var isScrolling = false

    override fun playInternal(newState: RankEntranceState, oldState: RankEntranceState?) {
        val text = topText.text
        if (topText.visibility != View.VISIBLE || text == "") {
            // should not play marquee if view not shown or text is empty, we just skip the process here
            // 若控件不可见或文本为空，不播放走马灯动画，此处跳过
            animationManager.animationEnabled = false
            setShowing(false)
            return
        }
        // Measuring with UNSPECIFIED specs lets the layout size itself to the text, so
        // getLineWidth(0) gives the full width of the first line; with no layout the width is 0
        // and the short-text branch runs.
        topText.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val lineWidth = topText.layout?.getLineWidth(0)?.toInt() ?: 0
        val viewWidth = topText.width
        if (lineWidth > viewWidth) {
            // long text, need to scroll
            // 长文本，需要滚动
            loopCount++
            if (loopCount == 0) {
                // 执行并清除待执行的任务
                val runnable = pendingRunnable
                pendingRunnable = null
                runnable?.run()
            }
            topText.text = text.toString() + "     "
            topText.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // The width of one copy plus the gap is the scroll distance: if it measures 300 px,
            // the animator runs from 0 to 300, and at 300 the second copy sits where the first
            // started.
            val lineWidth2 = topText.layout?.getLineWidth(0)?.toInt() ?: 0
            topText.text = text.toString() + "     " + text
            HandlerHook.viewPost(topText, Runnable {
                // 滚动一段文本加间隔的宽度后复位
                scrollAnimator = ValueAnimator.ofInt(0, lineWidth2).apply {
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        topText.scrollTo(it.animatedValue as Int, 0)
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            topText.scrollTo(0, 0)
                            // Restoring the single copy only after the scroll is reset keeps the
                            // jump back from being seen.
                            topText.text = text
                        }
                    })
                    start()
                }
            })
        } else {
            // 不需要滚动，跳过动画
            animationManager.animationEnabled = false
            // don't need to waste CPU cycles to scroll short text
            setShowing(false)
        }
    }

}
