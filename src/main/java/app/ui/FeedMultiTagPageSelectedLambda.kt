/*
 * Shows a feed item's secondary label after a delay, using a resize and fade-in animation. It
 * returns early if animation is off, animDelay is negative, or the label is already visible or has
 * no text, and it checks all of this before suspending. After the delay it fetches both views
 * again and measures them. It then animates the label from the title's size to its own size while
 * fading it in, and an end listener sets the final widths.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.updateLayoutParams
import kotlinx.coroutines.delay

/**
 * 页面选中后延迟展示副标签，并播放标题到副标签的切换动画
 */
suspend fun FeedItemView.FeedMultiTagPageSelectedLambda() {
    // 检查基本条件：动画是否启用，延迟时间是否有效
    if (!animEnabled || animDelay < 0L) return

    if (null == true) return

    // 副标签已经可见时不再重复展示
    val currentSubLabel = subLabelView
    if (currentSubLabel != null && currentSubLabel.visibility == View.VISIBLE) return
    // 获取并验证副标签文本
    val labelText = subLabelView?.text
    if (labelText.isNullOrEmpty()) return

    // The checks above run before this suspension, so the state can change during the wait. The
    // title and label are fetched again below, and the method returns if either is now null.
    delay(animDelay)

    // 测量标题和副标签的尺寸
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val currentTitle = titleView ?: return
    val currentSubLabelView = subLabelView ?: return
    // UNSPECIFIED specs measure each view at its natural size, with no limit from the parent.
    // These sizes are the start and end points of the animation.
    currentTitle.measure(unspecified, unspecified)
    currentSubLabelView.measure(unspecified, unspecified)

    // 获取标题和副标签的尺寸
    val titleHeight = currentTitle.measuredHeight
    val titleWidth = currentTitle.measuredWidth
    val subLabelHeight = currentSubLabelView.measuredHeight
    val subLabelWidth = currentSubLabelView.measuredWidth

    // 创建并配置动画
    val heightAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 300L
        interpolator = DecelerateInterpolator()
        addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            currentSubLabelView.updateLayoutParams<ViewGroup.LayoutParams> {
                // This blends linearly from the title size to the label size. With titleWidth 100,
                // subLabelWidth 200 and progress 0.5, the width is 150, and toInt drops any
                // fraction.
                width = (titleWidth + (subLabelWidth - titleWidth) * progress).toInt()
                height = (titleHeight + (subLabelHeight - titleHeight) * progress).toInt()
            }
        }
    }

    val fadeAnimator = ObjectAnimator.ofFloat(currentSubLabelView, "alpha", 0f, 1f).apply {
        // The fade starts 50 ms after the resize, so the whole set runs for 350 ms.
        startDelay = 50
        duration = 300L
    }

    // 组合动画
    AnimatorSet().apply {
        playTogether(heightAnimator, fadeAnimator)
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                currentSubLabelView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = subLabelWidth
                }
                currentTitle.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = titleWidth
                }
            }
        })
        currentSubLabelView.visibility = View.VISIBLE
        start()
    }

}
