/*
 * Sends a task and its payload to a coroutine picked by the task's context name and returns
 * without waiting for it to finish. The mutable lifecycle scope is tried first. Only when it is
 * null does the dispatcher fall back to its own main-dispatcher scope, which reports failures to
 * the error handler.
 */
package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import java.util.Locale
import kotlin.jvm.internal.AwS430S0200000_1
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Runs tasks on the context they name: in the lifecycle scope while resumed when one is set,
 * otherwise in its own coroutine scope.
 */
class MessageDispatcher(var scope: LifecycleCoroutineScope?) {
    val errorHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)
    /**
     * The fallback scope runs on the main dispatcher and passes uncaught exceptions to
     * errorHandler.
     */
    val coroutineScope = CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher + errorHandler)

    fun <T, R> dispatch(task: AutoAdaptiveTask<T, R>, payload: T) {
        val block = AwS430S0200000_1(this, task, payload, 9)
        // Lowercasing with Locale.ROOT lets mixed-case context names select the same branch on any
        // device locale.
        val l = task.context.lowercase(Locale.ROOT)
        when {
            l == "io" -> {
                val job = scope?.launchWhenResumed(TaskExecuteFirst(this, block))
                // The result is null only when scope itself is null, so a set scope always takes
                // precedence and the fallback launch is skipped.
                if (job != null) return
                CoroutineLauncher6.launch(
                    coroutineScope = coroutineScope,
                    block = TaskExecuteSecond(this, block)
                )
            }

            l == "ui" -> {
                val job = scope?.launchWhenResumed(ExecuteJob3Continuation(this, block))
                if (job != null) return
                CoroutineLauncher6.launch(
                    coroutineScope = coroutineScope,
                    block = ExecuteJob4Continuation(this, block)
                )
            }

            // The main name reuses the ui job blocks, so the two names behave the same.
            l == "main" -> {
                val job = scope?.launchWhenResumed(ExecuteJob3Continuation(this, block))
                if (job != null) return
                CoroutineLauncher6.launch(
                    coroutineScope = coroutineScope,
                    block = ExecuteJob4Continuation(this, block)
                )
            }

            l == "default" -> {
                val job = scope?.launchWhenResumed(TaskExecuteFifth(this, block))
                if (job != null) return
                CoroutineLauncher6.launch(
                    coroutineScope = coroutineScope,
                    block = TaskExecuteSixth(this, block)
                )
            }

            else -> {
                val job = scope?.launchWhenResumed(TaskExecuteSeventh(this, block))
                if (job != null) return
                CoroutineLauncher6.launch(
                    coroutineScope = coroutineScope,
                    block = TaskExecuteEighth(this, block)
                )
            }
        }
    }
}
