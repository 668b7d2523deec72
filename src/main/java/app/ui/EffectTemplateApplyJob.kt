/*
 * Registers a JustSubmittedInterceptor on the listener and suspends until its continuation is
 * resumed with interceptor data. It then unregisters that interceptor and logs the reason. An
 * EffectTimeoutCoroutine gets the same continuation and interceptor and runs in the given scope.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect
import kotlinx.coroutines.suspendCancellableCoroutine

class EffectTemplateApplyJob(
    private val listener: EffectTemplateListener,
    private val scope: CoroutineScope2,
    private val effect: MobileEffect,
) {
    suspend fun run() {
        TraceSection.begin("EffectTemplateCategoryFragmentExtKt@4fc.useJustSubmittedEffect$2")
        // If the wait is cancelled, this throws, and the interceptor removal and TraceSection.end
        // below are skipped.
        val interceptorData: InterceptorData =
            suspendCancellableCoroutine { dm ->
                val op = JustSubmittedInterceptor(dm, effect)
                listener.addInterceptor(op)
                CoroutineLauncher4.launch(scope, block = EffectTimeoutCoroutine(dm, op))
            }
        // The interceptor to remove comes from the result, because op is not in scope here.
        listener.removeInterceptor(interceptorData.interceptor)
        Logger6.log(
            "EffectTemplateCategoryFragment",
            StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder()
                    .append("useJustSubmittedEffectIfNeed, removeInterceptor, reason=")
                    .append(interceptorData.reason)
            )
        )
        TraceSection.end("EffectTemplateCategoryFragmentExtKt@4fc.useJustSubmittedEffect$2")
    }
}
