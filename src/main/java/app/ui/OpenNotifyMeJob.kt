/*
 * Plays an add-to-cart animation on the tapped view while the add-to-cart request runs alongside
 * it, then waits for both. A toast overlay is found in the activity's decor view, or inflated
 * there if absent, and driven through a staged fade, slide and fade-out. Three animators move and
 * scale the view itself; the last of these resumes the coroutine when it ends. Once the animation
 * and the request have both finished, the reload-on-resume flag is set. The view model's
 * add-to-cart handling then runs only if the request reported success.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun PdpFindSimilarMgr.openNotifyMe(
    view: View,
    sliceState: Any?,
    scope: CoroutineScope
) {
    // Runs on the scope so the animation and the request below overlap instead of running one
    // after the other.
    val animDef = scope.async {
        suspendCoroutine<Boolean> { resume ->
            view.getLocationOnScreen(IntArray(2))
            val decoView = activity.window.decorView as ViewGroup
            // Reuses a toast already attached to the decor view, so repeated taps do not inflate
            // duplicates.
            val toastView = decoView.findViewById<View>(R.id.uo3) ?: run {
                LayoutInflater.from(activity).inflate(R.layout.ao, decoView)
                decoView.findViewById(R.id.uo3)
            }

            val imageWidth = view.measuredWidth
            val imageHeight = view.measuredHeight
            // -1 marks the toast width as unmeasured; it is read on the first slide frame, after
            // the toast has been laid out.
            var halfToastWidth: Float = -1f
            var fadeStart: Float = 0f

            // A linear 0 to 500 value over 600 ms acts as a timeline; values above 431 change
            // nothing.
            ValueAnimator.ofFloat(0f, 500f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 600
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        if (value <= 33f) {
                            return@addUpdateListener
                        }
                        // Alpha ramps from 0 at value 33 to 1 at value 133, then stays clamped at
                        // 1.
                        toastView.alpha = min((value - 33f) / 100f, 1f)
                        if (value <= 83f) {
                            return@addUpdateListener
                        }
                        if (value <= 283f) {
                            if (halfToastWidth == -1f) {
                                halfToastWidth = toastView.measuredWidth / 2f
                            }
                            // At value 83 the toast is centred on the image (x = imageWidth/2 -
                            // halfToastWidth); at 283 the formula gives x = -2 * halfToastWidth.
                            toastView.x = -halfToastWidth + (imageWidth / 2f) - (value - 83f) / 200f * ((imageWidth / 2f) + halfToastWidth)
                            toastView.y = imageHeight / 2f
                            return@addUpdateListener
                        }
                        if (value <= 431f) {
                            if (fadeStart == 0f) {
                                fadeStart = 1f
                            }
                            toastView.x = 0f
                            toastView.y = imageHeight / 2f
                            // Alpha falls linearly from 1 at value 283 to 0 at value 431.
                            toastView.alpha = max((fadeStart - (value - 283f) / 148f), 0f)
                            return@addUpdateListener
                        }
                    }
                }
                .start()

            ValueAnimator.ofFloat(0f, imageWidth - 0f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        view.x = (it.animatedValue as Float).dp
                    }
                }
                .start()

            ValueAnimator.ofFloat(0f, -170f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 50
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        view.y = value.dp
                    }
                }
                .start()

            // Spans -170 to 250 over 300 ms, so most of its range falls into the scale and later
            // stages.
            ValueAnimator.ofFloat(-170f, 250f)
                .apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        if (value <= 20f) {
                            view.y = value.dp
                            return@addUpdateListener
                        }

                        if (value <= 100f) {
                            val base = (value - 20f) / 80f
                            // Scale shrinks from 3 at value 20 to 1 at value 100; for example,
                            // value 60 gives base 0.5 and scale 2.
                            view.scaleX = (3f + (-2f) * base)
                            view.scaleY = (3f + (-2f) * base)
                            return@addUpdateListener
                        }
                        view.y = (value.interpolate(20f, 100f) { 100f - 0.2f * (it - 100f) }).dp
                    }
                    // Only this animator completes the suspension, so the toast animator can still
                    // be running when the await returns.
                    doOnEnd {
                        resume.resume(true)
                    }
                }
                .start()
        }
    }
    val addToCartDef = scope.async {
        addToCartContinuation(simple = true)
    }
    // isFlyToCart is only ever true here, because the animation resumes with true.
    val isFlyToCart = animDef.await()
    val event = addToCartDef.await()
    // Set before the success check, so it applies even when adding to cart fails.
    pdpVM.shouldReloadOnResume = true

    if (!event.state) return

    // When sliceState is not a SkuPanelState or has no toast message, the message falls back to an
    // empty string and the exception UX passed is null.
    pdpVM.addToCart(
        view.context,
        view,
        (sliceState as? SkuPanelState)?.exceptionUX?.toastContent?.message ?: "",
        sliceState,
        isFlyToCart,
        if (sliceState is SkuPanelState) sliceState.exceptionUX else null
    )
}
