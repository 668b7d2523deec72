/*
 * Subscribes to the async task list for the task id held in AutoCutState and passes each update to
 * an I2ITaskStatusCollector. That collector updates progress, results and item status. If no async
 * task manager is available, or it returns no flow, the coroutine completes at once and observes
 * nothing.
 */
package app.ui

import X._0o97
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * 监听 TemplateAutoCutAIComponent.observeAICreateI2ITaskStatus 中持有的 job 协程。
 */
internal class ObserveAICreateJob(
    private val state: AutoCutState,
    private val templateId: String,
    private val component: TemplateAutoCutComponent,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ObserveAICreateJob(state, templateId, component, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ObserveAICreateJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TemplateAutoCutAIComponent@a1d6.observeAICreateI2ITaskStatus\$job\$1")
        val suspended = COROUTINE_SUSPENDED
        val asyncTaskManager = AsyncTaskManagerHolder.get()
        // A missing manager and a null flow are handled the same way: the job ends with Unit.
        val dataFlow = if (asyncTaskManager == null) {
            null
        } else {
            asyncTaskManager.observeTaskList(state.taskId)
        }
        if (dataFlow != null) {
            val collector = I2ITaskStatusCollector(state, component, templateId, null)
            // The collector is built with a null completion. If _0o97.LJII returns
            // COROUTINE_SUSPENDED, that marker is passed back so the caller suspends, and the
            // trace section is closed on both paths.
            if (_0o97.LJII(dataFlow, this, collector) === suspended) {
                TraceLogger.end("TemplateAutoCutAIComponent@a1d6.observeAICreateI2ITaskStatus\$job\$1")
                return suspended
            }
        }
        TraceLogger.end("TemplateAutoCutAIComponent@a1d6.observeAICreateI2ITaskStatus\$job\$1")
        return Unit
    }
}
