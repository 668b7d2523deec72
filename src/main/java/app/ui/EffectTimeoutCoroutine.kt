/*
 * Waits ten seconds, then resumes the interceptor's pending continuation with a timeout reason
 * unless it has already finished.
 */
package app.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay

suspend fun EffectTimeoutCoroutine(
    continuation: CancellableContinuation<InterceptorData>,
    interceptor: JustSubmittedInterceptor,
) {
    TraceSection.begin("EffectTemplateCategoryFragmentExtKt@4fc.useJustSubmittedEffect\$interceptAndWait\$2\$1")
    delay(10_000L)
    // Skips resuming when the continuation was already resumed or cancelled, because resuming it a
    // second time would throw.
    if (continuation.isActive) {
        continuation.resume(
            InterceptorData(
                interceptor,
                "time out"
            )
        )
    }
    TraceSection.end("EffectTemplateCategoryFragmentExtKt@4fc.useJustSubmittedEffect\$interceptAndWait\$2\$1")
}
