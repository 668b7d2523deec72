// SuspendLambda 与 DebugMetadata 属于标准库内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * 父任务重试后续协程
 *
 * 处理流程:
 *   1. 调用 ICreationAsyncTaskManager.queryTasksByParentTaskId 查询任务
 *   2. 返回查询结果
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.asynctask.AsyncTaskManagerServiceImpl\$resolveAutoCutAgentParentTaskWithRetry\$2\$tasks\$1", f = "AsyncTaskManagerServiceImpl.kt", l = [413], m = "invokeSuspend")
class ParentTaskRetryContinuation(
    val controller: AigcBannerController,
    val parentTaskId: String,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before queryTasksByParentTaskId is called and 1 afterwards. Any other value
     * throws.
     */
    var label: Int = 0

    /**
     * Looks up the tasks under parentTaskId and returns them directly or after a resume. It
     * returns null when the controller has no task manager, and COROUTINE_SUSPENDED while the
     * lookup is pending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("AsyncTaskManagerServiceImpl@7ddd.resolveAutoCutAgentParentTaskWithRetry\$2\$tasks\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failed start result is rethrown, so no lookup is made.
                result.getOrThrow()
                
                // 获取 TaskManager 并查询任务
                val taskManager = controller.asyncTaskManager
                // Remains null without a task manager; callers must handle null as well as a list.
                var queryResult: Any? = null
                if (taskManager != null) {
                    // Assigned before the call so resumption reaches branch 1 and returns the
                    // looked-up tasks.
                    label = 1
                    queryResult = taskManager.queryTasksByParentTaskId(parentTaskId, this)
                    if (queryResult === COROUTINE_SUSPENDED) {
                        // The trace section is ended before suspending; each return path ends it.
                        TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.resolveAutoCutAgentParentTaskWithRetry\$2\$tasks\$1")
                        return COROUTINE_SUSPENDED
                    }
                }
                
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.resolveAutoCutAgentParentTaskWithRetry\$2\$tasks\$1")
                return queryResult
            }
            1 -> {
                // The delivered lookup result is returned unchanged, or its failure is thrown.
                val queryResult = result.getOrThrow()
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.resolveAutoCutAgentParentTaskWithRetry\$2\$tasks\$1")
                return queryResult
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs a new copy built by create with the same controller and parentTaskId; the receiver
        // is not advanced.
        return (create(p1, p2 as Continuation<*>) as ParentTaskRetryContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Both captured values, controller and parentTaskId, are copied into the new instance.
        return ParentTaskRetryContinuation(controller, parentTaskId, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
