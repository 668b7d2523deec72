/*
 * Base for suspendable jobs: run() calls the subclass's doRun() and, if it throws an Exception,
 * logs it and hands the callback a FAILED BotSessionRecord marked finished and carrying the error,
 * instead of rethrowing. The companion holds state shared by all jobs: a started flag, queue and
 * background job queues, and dispatchers over a cached executor and a single executor.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import java.util.concurrent.ConcurrentLinkedQueue
import unnamed.BotSessionRecord

abstract class AbstractJob(@JvmField val callback: (BotSessionRecord) -> Unit = {}) {

    abstract suspend fun doRun()

    suspend fun run() {
        val id = 0x11984
        // method-level tracing, closed by flush() below
        val enabledState = MethodIDManager.shouldRecord(id)
        try {
            doRun()
        } catch (e: Exception) {
            MessageOperatorHandler.tag
            TakoMetaHelper.dispatchFlag({ "doRun failed: $e" }, false)
            callback.invoke(
                BotSessionRecord(
                    BotSessionRecord.EventType.FAILED,
                    EmptyPayload,
                    finished = true,
                    error = e
                )
            )
        }
        // Flushes only if recording was enabled on entry, after either a successful doRun() or a
        // handled failure.
        if (enabledState)
            MethodIDManager.flush()
    }

    companion object {

        @Volatile
        @JvmField
        var started = false

        @JvmField
        val queueJobs = ConcurrentLinkedQueue<AbstractJob>()

        @JvmField
        val backgroundJobs = ConcurrentLinkedQueue<AbstractJob>()

        @JvmField
        val dispatcher =
            ExecutorDispatcher3(ExecutorsHook.newCachedExecutor())

        @JvmField
        val defaultExecutor =
            ExecutorDispatcher3(ViewUtils5.singleExecutor())
    }
}
