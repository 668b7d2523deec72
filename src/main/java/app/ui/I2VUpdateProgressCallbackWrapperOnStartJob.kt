/*
 * Advances a callback's progress in steps every 400 ms while the coroutine scope stays active and
 * neither the token nor the callback is cancelled. The first step happens only after an initial
 * delay. Each step adds the token's frame duration to the stored progress, logs the previous
 * value, stores the new value and reports it. The loop stops before progress reaches one minus the
 * callback token's frame duration, and every exit path closes the trace section.
 */
package app.ui

class I2VUpdateProgressCallbackWrapperOnStartJob(
    private val token: CancelToken,
    private val callback: AsyncApplyCallback
) {
    suspend fun invoke(scope: CoroutineContextHolder) {
        TraceSection.begin("TemplateMagicApplyTask\$I2VUpdateProgressCallbackWrapper@41f4.onStart\$1")
        // Both the scope check and the cancellation check run before the first delay and again
        // after every progress update.
        if (!CoroutineScopeFactory2.isActive(scope)) {
            TraceSection.end("TemplateMagicApplyTask\$I2VUpdateProgressCallbackWrapper@41f4.onStart\$1")
            return
        }
        if (token.status == TaskStatus4.CANCELED || callback.cancelled) {
            TraceSection.end("TemplateMagicApplyTask\$I2VUpdateProgressCallbackWrapper@41f4.onStart\$1")
            return
        }

        DelayHelper2.delay(400L)
        // Advance the simulated progress every 400 ms until it nears completion
        do {
            val wrapper = callback
            val tokenDuration = token.frameDuration
            val newProgress = wrapper.lastProgress + tokenDuration
            // The limit uses the callback's own token. With lastProgress 0.5 and a step of 0.1,
            // newProgress is 0.6 and the limit is 0.9, so the loop continues. At 0.8 the new value
            // 0.9 meets the limit, the loop breaks and progress stays at 0.8. With a zero step,
            // the loop ends only through cancellation or an inactive scope.
            if (newProgress >= 1 - wrapper.token.frameDuration) break
            ToolsLog.error(
                LogTag2.editor,
                "TemplateMagicApplyTask",
                StringBuilderUtils.build(
                    StringBuilderUtils.newStringBuilder()
                        .append("Template_Consume: I2VUpdateProgressCallback lastProgress=")
                        .append(wrapper.lastProgress)
                )
            )
            // The stored value is updated before onProgress, so the next step builds on the value
            // just reported.
            wrapper.lastProgress = newProgress
            wrapper.onProgress(newProgress)
            if (!CoroutineScopeFactory2.isActive(scope)) {
                TraceSection.end("TemplateMagicApplyTask\$I2VUpdateProgressCallbackWrapper@41f4.onStart\$1")
                return
            }
            if (token.status == TaskStatus4.CANCELED || callback.cancelled) {
                TraceSection.end("TemplateMagicApplyTask\$I2VUpdateProgressCallbackWrapper@41f4.onStart\$1")
                return
            }
            DelayHelper2.delay(400L)
        } while (true)
        TraceSection.end("TemplateMagicApplyTask\$I2VUpdateProgressCallbackWrapper@41f4.onStart\$1")
    }
}
