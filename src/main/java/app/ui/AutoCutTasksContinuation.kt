// SuspendLambda 与 DebugMetadata 属于标准库内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * AutoCut 任务查询后续协程
 *
 * 处理流程:
 *   1. 调用 ICreationAsyncTaskManager.queryList 查询自动剪辑任务
 *   2. 返回任务列表
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.asynctask.AsyncTaskManagerServiceImpl\$restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$autoCutTasks\$1", f = "AsyncTaskManagerServiceImpl.kt", l = [498], m = "invokeSuspend")
class AutoCutTasksContinuation(
    val controller: AigcBannerController,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * State index read by invokeSuspend. It is 0 before the query starts and 1 once queryList has
     * been called and may have suspended. Any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * Runs the AUTO_CUT_AGENT list query and returns its value directly, or returns
     * COROUTINE_SUSPENDED if queryList suspends. In that case the value comes back later through
     * result and is returned from the label 1 branch.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$autoCutTasks\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows a failure delivered at start, so the query is never issued for a failed
                // start.
                result.getOrThrow()
                
                // 获取 TaskManager 并查询 AutoCut 任务
                val taskManager = controller.asyncTaskManager
                // Stays null when the controller has no task manager. The caller then receives
                // null instead of a task list.
                var queryResult: Any? = null
                if (taskManager != null) {
                    // Set before the call so that a later resume of this same instance lands in
                    // the label 1 branch, not back at the start.
                    label = 1
                    queryResult = taskManager.queryList(TaskType6.AUTO_CUT_AGENT, this)
                    if (queryResult === COROUTINE_SUSPENDED) {
                        // Each return path closes the trace section opened at the top of the
                        // method.
                        TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$autoCutTasks\$1")
                        return COROUTINE_SUSPENDED
                    }
                }
                
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$autoCutTasks\$1")
                return queryResult
            }
            1 -> {
                // A failed query surfaces here as an exception rather than being returned as a
                // value.
                val queryResult = result.getOrThrow()
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$autoCutTasks\$1")
                return queryResult
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Builds a fresh instance via create and starts it with a success Unit result, so this
     * receiver's own label is never advanced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as AutoCutTasksContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies the controller into the new instance and binds the given completion; the value
        // argument is not used.
        return AutoCutTasksContinuation(controller, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
