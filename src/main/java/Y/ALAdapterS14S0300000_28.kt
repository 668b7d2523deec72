/*
 * Ties animator callbacks to two small jobs chosen by `$id`. Id 0 resets two bubble views at end
 * and starts a follow-up ObjectAnimator. Id 1 uses the host's cancelableOnTouchOutside as an
 * in-flight flag, so the completion callback in `$arg1` runs at most once per run.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import app.ui.BubbleView5
import app.ui.CoinGlowHost
import app.ui.ViewUtils5

class ALAdapterS14S0300000_28(
    val `$arg0`: Any?,
    val `$arg1`: Any?,
    val `$arg2`: Any?,
    val `$id`: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        when (this.`$id`) {
            1 -> {
                super.onAnimationCancel(animation)
                // On cancel, `$arg1` runs only when `$arg2` is exactly false. Clearing the flag
                // afterwards means the onAnimationEnd that follows a cancel skips its own call.
                if ((this.`$arg2` as Boolean?) == false) {
                    (`$arg1` as Function0<*>?)?.invoke()
                }
                (this.`$arg0` as CoinGlowHost).cancelableOnTouchOutside = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.`$id`) {
            0 -> {
                (this.`$arg0` as BubbleView5).reset()
                (`$arg1` as BubbleView5).reset()
                ViewUtils5.startAnimator(this.`$arg2` as ObjectAnimator)
            }
            1 -> {
                super.onAnimationEnd(animation)
                // The flag is set true at start, so without a cancel the callback fires here
                // exactly once.
                if ((this.`$arg0` as CoinGlowHost).cancelableOnTouchOutside) {
                    val function0 = `$arg1` as Function0<*>?
                    function0?.invoke()
                }
                (this.`$arg0` as CoinGlowHost).cancelableOnTouchOutside = false
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (this.`$id`) {
            1 -> {
                super.onAnimationStart(animation)
                (this.`$arg0` as CoinGlowHost).cancelableOnTouchOutside = true
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
