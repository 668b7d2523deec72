/*
 * Watches requests while a just-submitted effect is pending and resumes a waiting coroutine with
 * InterceptorData naming what triggered it. Recover requests are always blocked and also resume
 * the coroutine. An apply of the same effect only resumes it and is let through. The isActive
 * checks keep the continuation from being resumed twice, which CancellableContinuation does not
 * allow.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import kotlinx.coroutines.CancellableContinuation

class JustSubmittedInterceptor(
    private val continuation: CancellableContinuation<InterceptorData>,
    private val effect: MobileEffect
) : EffectInterceptor2 {
    override fun <T> intercept(request: EffectRequest2<T>): InterceptResult7 {
        if (request.mode == ApplyMode.RECOVER) {
            if (continuation.isActive) {
                continuation.resumeWith(
                    kotlin.Result.success(
                        InterceptorData(
                            this,
                            "intercept recover. $request"
                        )
                    )
                )
            }
            // Blocking holds even after the continuation has already been resumed or cancelled.
            return InterceptResult7(true, "block for just submitted ame effect.")
        } else {
            // Every other request passes; the effect match uses the effect's equals.
            if (request is ApplyRequest2 && request.effect == effect && continuation.isActive) {
                continuation.resumeWith(
                    kotlin.Result.success(
                        InterceptorData(
                            this,
                            "intercept just submitted"
                        )
                    )
                )
            }
        }
        return InterceptResult7()
    }
}
