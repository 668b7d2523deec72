/*
 * Base for suspendable tasks that report MessageListUpdate. run() executes doRun(), and on an
 * Exception it logs the failure and sends the callback a FAILED update marked finished with the
 * error, without rethrowing or method tracing. The companion keeps a volatile started flag, two
 * concurrent task queues and two dispatchers.
 */
package app.ui

import java.util.concurrent.ConcurrentLinkedQueue

abstract class AbstractTask(@JvmField val callback: (MessageListUpdate) -> Unit = {}) {

    abstract suspend fun doRun()

    suspend fun run() {
        try {
            doRun()
        } catch (e: Exception) {
            ConversationDispatcher.dispatch({ "doRun failed: $e" }, false)
            callback.invoke(
                MessageListUpdate(
                    ActionState4.FAILED,
                    EmptyPayload,
                    finished = true,
                    error = e
                )
            )
        }
    }

    companion object {

        @Volatile
        @JvmField
        var started = false

        @JvmField
        val queueTasks = ConcurrentLinkedQueue<AbstractTask>()

        @JvmField
        val backgroundTasks = ConcurrentLinkedQueue<AbstractTask>()

        @JvmField
        val dispatcher =
            ExecutorDispatcher3(ExecutorsHook.newCachedExecutor())

        @JvmField
        val defaultExecutor =
            ExecutorDispatcher3(ViewUtils5.singleExecutor())
    }
}
