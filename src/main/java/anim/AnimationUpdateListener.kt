/*
 * Routes ValueAnimator frames to one of several UI targets. The type fixed at construction picks
 * the branch, and target is cast to the class that branch expects. Most branches turn the animated
 * value into a view property: alpha, start padding, width, top offset, slide progress or a
 * progress fraction. Branches 8 to 10 instead feed rising integers into an ActionCallback4, using
 * its lastUpdatedValue and pendingValue as high-water marks. When a task queue exists, branches 9
 * and 10 enqueue work instead of applying directly.
 */
package anim

import android.animation.ValueAnimator
import android.view.View
import app.ui.ActionCallback4
import app.ui.BubbleBannerViewHolder
import app.ui.MultiAnchorSettingItem
import app.ui.SlideController2
import app.ui.TaskQueue4
import app.ui.VideoEditFragment
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishPreviewActivity
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import kotlin.jvm.internal.AwS150S0101000_15
import kotlin.jvm.internal.AwS542S0100000_15

/** Shared animator listener; [type] selects which animation [target] is driven by. */
class AnimationUpdateListener(var target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener{
    /**
     * Runs once per frame. A target that doesn't match its type throws ClassCastException at the
     * cast, and a type outside 0 to 12 does nothing.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                val x = target as BubbleBannerViewHolder
                // A non-Float animated value falls back to alpha 0 instead of throwing.
                ViewUtils5.setViewAlpha(animation.animatedValue as? Float ?: 0f, x.labelView)
            }
            1 -> {
                val x = target as MultiAnchorSettingItem
                val value = animation.animatedValue as Float
                x.titleView?.setPaddingRelative(value.toInt(), 0, 0, 0)
                // Padding follows the value on every frame, but the visibility swap happens only
                // once the value is 4 or less. For example, 10 only pads, while 3 pads by 3, hides
                // the title and shows rightTextView.
                if (value > 4) return
                x.titleView?.let { title -> ViewUtils5.setViewVisibility(View.GONE, title) }
                x.rightTextView?.let { icon -> ViewUtils5.setViewVisibility(View.VISIBLE, icon) }
            }
            2 ->{
                val x = target as DescIdeasModule
                val value = animation.animatedValue as Int
                x.aiInsightButton.let {
                    // Changing the width in layoutParams does not re-layout the view by itself, so
                    // requestLayout is needed for the new width to show.
                    it.layoutParams.width = value
                    it.requestLayout()
                }
            }
            3 -> {
                val x = target as SlideController2
                // A non-Float value sets progress to 0.
                x.setSlideProgress(animation.animatedValue as? Float ?: 0f)
            }
            4 -> {
                val x = target as SlideController2
                x.setSlideProgress(animation.animatedValue as? Float ?: 0f)
            }
            5 -> {
                val x = target as ExpandedTitleModule
                val value = animation.animatedValue as Float
                // The offset adds the container's layout height, so value -20 with height 120
                // gives 100. A WRAP_CONTENT or MATCH_PARENT height adds its negative constant
                // instead.
                ViewUtils5.setViewTopOffset(value.plus(x.titleContainer.layoutParams.height), x.titleView)
            }
            6 -> {
                val x = target as ExpandedTitleModule
                val value = animation.animatedValue as Float
                ViewUtils5.setViewTopOffset(value.plus(x.titleContainer.layoutParams.height), x.titleView)
            }
            7 -> {
                val x = target as FTCVideoPublishPreviewActivity
                ViewUtils5.setViewFraction(x.progressView, animation.animatedValue as Float)
            }
            8 -> {
                val x = target as ActionCallback4
                val value = animation.animatedValue
                if (value is Int ) {
                    val a: Int = value
                    // Only strictly rising values pass. With lastUpdatedValue 5, a frame value of
                    // 5 is dropped and 6 is applied. Non-Int values are ignored.
                    if (a <= x.lastUpdatedValue) return
                    x.lastUpdatedValue = a
                    x.pendingValue = a
                    x.applyValue(x.sourceA, x.sourceB, a, true)
                }
            }
            9 -> {
                val x = target as ActionCallback4
                val value = animation.animatedValue
                if (value is Float ) {
                    val a: Float = value
                    // The fraction is scaled to maxValue and truncated, e.g. 0.5 * 200 = 100. The
                    // check is against pendingValue, and with no queue b is applied.
                    val b: Int = (a * x.maxValue).toInt()
                    if (b <= x.pendingValue) return
                    x.pendingValue = b
                    if (x.getTaskQueue() == null){
                        x.applyValue(x.sourceA, x.sourceB, b, true)
                    }else{
                        // When a queue exists, the value is enqueued instead of applied. This
                        // branch leaves lastUpdatedValue unchanged.
                        val tq = x.getTaskQueue()
                        if (tq != null) {
                            TaskQueue4.enqueue(tq, AwS542S0100000_15(x, 1096))
                        }
                        return
                    }
                }
            }
            10 -> {
                val x = target as ActionCallback4
                val value = animation.animatedValue
                if (value is Float ) {
                    val a: Float = value
                    // The fraction is scaled by 99 and truncated, so 0.5 gives 49. The result is
                    // then checked against lastUpdatedValue rather than pendingValue.
                    val b: Int = (a * 99).toInt()
                    if (b <= x.lastUpdatedValue) return
                    x.lastUpdatedValue = b
                    x.pendingValue = b
                    if (x.getTaskQueue() == null){
                        x.applyValue(x.sourceA, x.sourceB, b, true)
                    }else{
                        // b goes into the queued task, so the queue receives the same value just
                        // recorded.
                        x.getTaskQueue()?.let { tq -> TaskQueue4.enqueue(tq, AwS150S0101000_15(b, x, 9)) }
                        return
                    }
                }
            }
            11 -> {
                val x = target as VideoEditFragment
                ViewUtils5.setViewAlpha(animation.animatedValue as Float, x.tipTextView)
                // The tip fades opposite to the bottom bar and speed panel: value 0.25 gives the
                // tip alpha 0.25 and both panels 0.75. Both view models must be set, or the !!
                // throws.
                x.bottomBarViewModel!!.bottomBarAlpha.value.setValue(1f - (animation.animatedValue as Float))
                x.speedViewModel!!.speedPanelAlpha.value.setValue(1f - (animation.animatedValue as Float))
            }
            12 -> {
                val x = target as VideoEditFragment
                // Same fade as type 11.
                ViewUtils5.setViewAlpha(animation.animatedValue as Float, x.tipTextView)
                x.bottomBarViewModel!!.bottomBarAlpha.value.setValue(1f - (animation.animatedValue as Float))
                x.speedViewModel!!.speedPanelAlpha.value.setValue(1f - (animation.animatedValue as Float))
            }
        }
    }
}
