// SuspendLambda 与 DebugMetadata 属于标准库内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * I2V 任务查询后续协程
 *
 * 处理流程:
 *   1. 调用 ICreationAsyncTaskManager.queryList 查询 I2V 任务
 *   2. 返回任务列表
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.asynctask.AsyncTaskManagerServiceImpl\$restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$i2vTasks\$1", f = "AsyncTaskManagerServiceImpl.kt", l = [495], m = "invokeSuspend")
class I2vTasksContinuation(
    val controller: AigcBannerController,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before queryList runs, 1 after it has been called. Values above 1 make
     * invokeSuspend throw IllegalStateException.
     */
    var label: Int = 0

    /**
     * Returns the AIGC_WORKFLOW_I2V task list, null when no task manager exists, or
     * COROUTINE_SUSPENDED while the query is pending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$i2vTasks\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failure passed in at start is rethrown before any query is made.
                result.getOrThrow()
                
                // 获取 TaskManager 并查询 I2V 任务
                val taskManager = controller.asyncTaskManager
                // Null is the result when controller.asyncTaskManager is null; the foreground
                // restore flow turns that null into an empty list.
                var queryResult: Any? = null
                if (taskManager != null) {
                    // Must be set before queryList so the resumed call takes branch 1 and returns
                    // the delivered value.
                    label = 1
                    queryResult = taskManager.queryList(TaskType6.AIGC_WORKFLOW_I2V, this)
                    if (queryResult === COROUTINE_SUSPENDED) {
                        // Closes the trace section before handing COROUTINE_SUSPENDED up, so a
                        // suspended query does not leave the section open.
                        TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$i2vTasks\$1")
                        return COROUTINE_SUSPENDED
                    }
                }
                
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$i2vTasks\$1")
                return queryResult
            }
            1 -> {
                // The resumed value is the query's list; a failed query is thrown here instead.
                val queryResult = result.getOrThrow()
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1\$i2vTasks\$1")
                return queryResult
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke works on a new copy made by create, started with Result.success(Unit); the
        // receiver stays at label 0.
        return (create(p1, p2 as Continuation<*>) as I2vTasksContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Only the controller is carried over, together with the new completion.
        return I2vTasksContinuation(controller, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
