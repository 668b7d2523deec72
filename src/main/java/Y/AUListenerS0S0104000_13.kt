/*
 * Resizes a view's layout params on every animator frame, and writes the result back through
 * ViewUtils5.applyLayoutParams. kind 0 resizes a card view using animatedValue, and kind 1 resizes
 * a voice view using animatedFraction.
 */
package Y

import android.animation.ValueAnimator
import app.ui.AnchorCardView2
import app.ui.ViewUtils5
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.content.VoiceAssem

public class AUListenerS0S0104000_13(
    val target: Any,
    val heightDelta: Int,
    val heightStart: Int,
    val widthFrom: Int,
    val widthTo: Int,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> onAnimationUpdate0(animator)
            1 -> onAnimationUpdate1(animator)
            else -> Unit
        }
    }

    public fun onAnimationUpdate0(animator: ValueAnimator) {
        var lp = (target as AnchorCardView2).cardView?.layoutParams
        // Height moves linearly from heightStart. For example, heightStart 100, heightDelta 50 and
        // value 0.5 give 125.
        lp?.height = (heightStart + heightDelta * (animator.animatedValue as Float)).toInt()
        // Width changes only when widthFrom exceeds widthTo. It then runs from widthTo at value 0
        // to widthFrom at value 1.
        if (widthFrom > widthTo) {
            lp?.width = (widthTo + ((animator.animatedValue as Float) * (widthFrom - widthTo))).toInt()
        }
        target.cardView?.let { ViewUtils5.applyLayoutParams(it, lp) }
    }

    public fun onAnimationUpdate1(animator: ValueAnimator) {
        val progress = animator.animatedFraction
        val view = (target as VoiceAssem).voiceView()
        val layoutParams = view.layoutParams
        // Width runs from heightDelta at fraction 0 to heightStart at fraction 1, and height runs
        // from widthFrom to widthTo.
        layoutParams.width = ((heightStart - heightDelta).toFloat() * progress).toInt() + heightDelta
        layoutParams.height = ((widthTo - widthFrom).toFloat() * progress).toInt() + widthFrom
        ViewUtils5.applyLayoutParams(view, layoutParams)
    }
}
