/*
 * Suspends until the image request for an effect icon reports back, and brackets the wait with
 * trace begin and end markers. The request goes through the builder under the "camera_effect_icon"
 * tag. Its final-image and failure handlers are built around the continuation, so the value run
 * returns comes from whichever of them resumes it.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.suspendCancellableCoroutine

internal class CameraEffectDisplayCoroutine(
    private val builder: LightenImageRequestBuilder,
    private val effect: Effect
) {

    suspend fun run(): Any {
        TraceLogger.begin("CameraEffectAnimationMgr@48bf.displayEffect\$2")
        // The wait is cancellable, so cancelling the caller ends it with a CancellationException
        // instead of a result.
        val result = suspendCancellableCoroutine<Any> { continuation ->
            builder.requestImageInternal(
                "camera_effect_icon",
                EffectIconListener(
                    DrawLineAction(continuation, effect, 2),
                    ViewActionLambda3(continuation, 7)
                )
            )
        }
        TraceLogger.end("CameraEffectAnimationMgr@48bf.displayEffect\$2")
        return result
    }
}
