/*
 * Turns ValueAnimator frames into changes to a quick-reply box's height or to a keyframe cell's
 * progress and cross-fade, choosing the behaviour by animationIndex. Branches 0 and 1 copy an Int
 * value into the assem view's layout height and reapply the params. Branches 2 and 3 take a Float
 * progress, pass it to the cell's progress target and cross-fade two optional views.
 */
package Y

import X.CommonUtils
import android.animation.ValueAnimator
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssem
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2
import com.ss.android.ugc.aweme.search.detail.keyframe.ui.BaseKeyframeCell

open class AnimationUpdateListener33(var target: Any?, val animationIndex: Int) :
    ValueAnimator.AnimatorUpdateListener {
    final override fun onAnimationUpdate(animation: ValueAnimator) {
        when (animationIndex) {
            0 -> {
                // A null or non-Int value skips the frame instead of throwing.
                val animValue = animation.animatedValue as? Int ?: return
                with(target as MUFQuickDMBoxAssem) {
                    with(getAssemView()) {
                        // The params object is changed in place and then reapplied through
                        // CommonUtils.setLayoutParams.
                        val params = layoutParams as ViewGroup.LayoutParams
                        params.height = animValue
                        CommonUtils.setLayoutParams(this, params)
                    }
                }
            }

            1 -> {
                val animValue = animation.animatedValue as? Int ?: return
                with(target as MUFQuickDMBoxAssemV2) {
                    with(getAssemView()) {
                        val params = layoutParams as ViewGroup.LayoutParams
                        params.height = animValue
                        CommonUtils.setLayoutParams(this, params)
                    }
                }
            }

            2 -> {
                // fadeInView takes the value as its alpha and fadeOutView takes its complement, so
                // at 0.3 they show at 0.3 and 0.7. A null view is skipped, but a non-Float value
                // throws here, unlike branches 0 and 1.
                CommonUtils.setProgress((target as BaseKeyframeCell).progressTarget(), (animation.animatedValue as Float))
                (target as BaseKeyframeCell).fadeInView()
                    ?.let { CommonUtils.setAlpha(it, (animation.animatedValue as Float)) }
                (target as BaseKeyframeCell).fadeOutView()
                    ?.let { CommonUtils.setAlpha(it, 1f - (animation.animatedValue as Float)) }
            }

            3 -> {
                CommonUtils.setProgress((target as BaseKeyframeCell).progressTarget(), (animation.animatedValue as Float))
                (target as BaseKeyframeCell).fadeInView()
                    ?.let { CommonUtils.setAlpha(it, (animation.animatedValue as Float)) }
                (target as BaseKeyframeCell).fadeOutView()
                    ?.let { CommonUtils.setAlpha(it, 1f - (animation.animatedValue as Float)) }
            }
        }
    }
}
