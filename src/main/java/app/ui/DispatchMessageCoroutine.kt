/*
 * Finds the task registered for a message's type on the handler's center and runs it with the
 * message payload on a coroutine chosen by the task's context name. It then suspends until that
 * coroutine finishes. The listener's lifecycle scope is used when one is set, otherwise the
 * listener's own coroutine scope. The trace end is reached whether or not anything was launched.
 */
package app.ui

import java.util.Locale
import kotlin.jvm.internal.AwS430S0200000_1

internal suspend fun dispatchMessageCoroutine(handler: AutoAdaptiveMessageHandler, message: DispatchedMessage) {
    TraceLogger.begin("MessageHandler@e520.dispatchMessage\$1")
    val center = handler.autoAdaptiveCenter
    val task = center?.tasksByType?.get(message.taskType)
    // If the center is missing or no task exists for this type, no coroutine is launched and
    // control goes straight to the trace end.
    if (center != null && task != null) {
        val value = message.payload
        val handlerListener = handler.handlerListener
        // Without a listener there is no scope to launch in, so nothing runs for this message.
        if (handlerListener != null) {
            val scope = handlerListener.scope
            val block: suspend CoroutineReturn.() -> Unit = AwS430S0200000_1(handlerListener, task, value, 10)
            // Locale.ROOT keeps the case mapping independent of the device locale, so IO, Main and
            // similar spellings reach the same branch everywhere.
            val l = task.context.lowercase(Locale.ROOT)
            // Run in the lifecycle scope when resumed, else in the dispatcher's own scope
            val job = when {
                l == "io" -> {
                    scope?.launchWhenResumed(JoinExecuteJob1(handlerListener, block))
                        ?: CoroutineLauncher6.launch(
                            coroutineScope = handlerListener.coroutineScope,
                            block = JoinExecuteJob2Continuation(handlerListener, block)
                        )
                }

                // The ui and main names build the same launch blocks, so both behave identically.
                l == "ui" -> {
                    scope?.launchWhenResumed(JoinExecuteJob3Continuation(handlerListener, block))
                        ?: CoroutineLauncher6.launch(
                            coroutineScope = handlerListener.coroutineScope,
                            block = JoinExecuteJob4Continuation(handlerListener, block)
                        )
                }

                l == "main" -> {
                    scope?.launchWhenResumed(JoinExecuteJob3Continuation(handlerListener, block))
                        ?: CoroutineLauncher6.launch(
                            coroutineScope = handlerListener.coroutineScope,
                            block = JoinExecuteJob4Continuation(handlerListener, block)
                        )
                }

                l == "default" -> {
                    scope?.launchWhenResumed(JoinExecuteJob5(handlerListener, block))
                        ?: CoroutineLauncher6.launch(
                            coroutineScope = handlerListener.coroutineScope,
                            block = JoinExecuteJob6Continuation(handlerListener, block)
                        )
                }

                else -> scope?.launchWhenResumed(JoinExecuteJob7(handlerListener, block))
                    ?: CoroutineLauncher6.launch(
                        coroutineScope = handlerListener.coroutineScope,
                        block = JoinExecuteJob8Continuation(handlerListener, block)
                    )
            }
            // Joining keeps this coroutine, and its trace span, open until the task's coroutine
            // completes.
            job.join()
        }
    }
    TraceLogger.end("MessageHandler@e520.dispatchMessage\$1")
}
