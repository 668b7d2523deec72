package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.Interpolator

/**
 * Runs a ValueAnimator and sends its values into this scope until the scope is closed.
 * @param from initial value
 * @param to final value
 * @param duration of animation
 * @param interpolator for animation
 */
suspend fun CoroutineScope2.animationFlow(
    from: Float,
    to: Float,
    duration: Long,
    interpolator: Interpolator
) {
    TraceLogger.begin("AsyncTaskAnimUtils@337d.animationFlow${'$'}1")
    val valueAnimator = ValueAnimator.ofFloat(from, to)
    valueAnimator.duration = duration
    valueAnimator.interpolator = interpolator
    valueAnimator.addUpdateListener {
        val value = it.animatedValue as Float
        // This blocks the animator's thread while the channel buffer is full. Once the channel is
        // closed, the send fails instead of throwing.
        trySendBlocking(value)
    }
    valueAnimator.addListener(
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Cancelling the scope when the animation finishes normally is what lets
                // awaitClose return.
                this@animationFlow.cancel()
            }
        }
    )

    valueAnimator.start()
    // This suspends until the scope closes. The animator is then cancelled, so no more values are
    // sent.
    awaitClose {
        valueAnimator.cancel()
    }
    TraceLogger.end("AsyncTaskAnimUtils@337d.animationFlow${'$'}1")
}
