/*
 * Animates a text view's alpha and scale per frame while mirroring the values to an optional
 * ObservableState3. kind 0 fades the text out and shrinks it, and kind 1 fades it in and grows it.
 * When expanding is true, the scale is also applied to the view and sent to the callback together
 * with alpha. Otherwise only alpha is applied and sent.
 */
package Y

import android.animation.ValueAnimator
import app.ui.ObservableState3
import app.ui.ViewUtils5
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS0S0000002_8
import kotlin.jvm.internal.AwS4S0000001_8

public class AUListenerS0S1210001_8(
    val view: TuxTextView,
    val text: String,
    val baseScale: Float,
    val expanding: Boolean,
    val callback: ObservableState3?,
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
        // The text is set on every frame if it differs, even when the value check below returns
        // early.
        if (view.text != text) {
            view.text = text
        }

        val progress = animator.animatedValue as? Float ?: return
        val newAlpha = 1 - progress
        // Scale runs from baseScale down to 0.8·baseScale. For example, baseScale 1.5 at progress
        // 0.5 gives 1.35.
        val newScale = baseScale * (1 - 0.2f * progress)

        if (expanding) {
            callback?.update(
                AwS0S0000002_8(
                    newScale,
                    newAlpha,
                    0,
                ),
                true,
            )
        } else {
            callback?.update(
                AwS4S0000001_8(
                    newAlpha,
                    6,
                ),
                true,
            )
        }
        // Alpha is applied to the view in both modes, while scale is applied only when expanding.
        ViewUtils5.applyAlpha(view, newAlpha)
        if (expanding) {
            ViewUtils5.applyScaleX(view, newScale)
            ViewUtils5.applyScaleY(view, newScale)
        }
    }

    public fun onAnimationUpdate1(animator: ValueAnimator) {
        if (view.text != text) {
            view.text = text
        }

        val progress = animator.animatedValue as? Float ?: return
        val newAlpha = progress
        // Scale runs from 0.8·baseScale up to baseScale as alpha rises from 0 to 1, mirroring
        // onAnimationUpdate0.
        val newScale = (0.2f * progress + 0.8f) * baseScale

        if (expanding) {
            callback?.update(
                AwS0S0000002_8(
                    newScale,
                    newAlpha,
                    1,
                ),
                true,
            )
        } else {
            callback?.update(
                AwS4S0000001_8(
                    newAlpha,
                    8,
                ),
                true,
            )
        }
        ViewUtils5.applyAlpha(view, newAlpha)
        if (expanding) {
            ViewUtils5.applyScaleX(view, newScale)
            ViewUtils5.applyScaleY(view, newScale)
        }
    }
}
