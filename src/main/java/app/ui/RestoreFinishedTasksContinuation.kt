// SuspendLambda 与 DebugMetadata 属于标准库内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * 前台恢复完成任务后续协程
 * 
 * 处理流程:
 *   1. 在 IO 调度器上查询 i2vTasks 和 autoCutTasks
 *   2. 合并任务列表
 *   3. 筛选出 STOPPED 状态的任务
 *   4. 查询任务状态
 *   5. 如果有就绪的任务,进行下一步处理
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.asynctask.AsyncTaskManagerServiceImpl\$restoreFinishedTaskAtAppForeground\$1\$onStart\$1", f = "AsyncTaskManagerServiceImpl.kt", l = [494, 497, 511, 525], m = "invokeSuspend")
class RestoreFinishedTasksContinuation(
    val controller: AigcBannerController,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // 挂起期间保存的任务列表
    var savedTasks: Any? = null
    /**
     * Resume point: 1 after the I2V query, 2 after the AutoCut query, 3 after the status query and
     * 4 after notifyReadyTasks. The stage blocks below test label in order, so a step that returns
     * without suspending falls straight into the next block.
     */
    var label: Int = 0

    /**
     * Runs four steps in order: it queries I2V tasks, then AutoCut tasks, then the batch status of
     * the STOPPED tasks, then notifies the ready ones. Each step can suspend, and savedTasks
     * carries lists across those suspensions. Every return yields Unit or COROUTINE_SUSPENDED.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var value: Any?
        
        when (label) {
            0 -> {
                result.getOrThrow()
                
                // 在 IO 调度器上查询 i2vTasks
                label = 1
                // The I2V query runs on CoroutineDispatchers.io, and its list becomes value for
                // the label 1 block.
                value = CoroutineBuilders.withContext(this, CoroutineDispatchers.io, I2vTasksContinuation(controller, null))
                if (value === COROUTINE_SUSPENDED) {
                    TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
                    return COROUTINE_SUSPENDED
                }
            }
            // On resume, the value from the step that suspended arrives here, and label selects
            // the block that consumes it. For label 4, no block matches and the method returns
            // Unit.
            1, 2, 3, 4 -> {
                value = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (label == 1) {
            // A null result, meaning there is no task manager, is treated as an empty list.
            val i2vTasks = value as List<CreationAsyncTaskInfo>? ?: emptyList()
            
            // 在 IO 调度器上查询 autoCutTasks
            savedTasks = i2vTasks
            // The I2V list is kept in savedTasks before the AutoCut query, because local variables
            // do not survive a suspension.
            label = 2
            value = CoroutineBuilders.withContext(this, CoroutineDispatchers.io, AutoCutTasksContinuation(controller, null))
            if (value === COROUTINE_SUSPENDED) {
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
                return COROUTINE_SUSPENDED
            }
        }

        if (label == 2) {
            // Reads back the I2V list stored in the label 1 block.
            val i2vTasks = savedTasks as List<CreationAsyncTaskInfo>
            val autoCutTasks = value as List<CreationAsyncTaskInfo>? ?: emptyList()
            
            // 合并任务列表
            val mergedTasks = ListUtils10.mergeLists(autoCutTasks, i2vTasks)
            
            // The counts come from the two separate lists, not from the merged one.
            AigcLog.logDebug("AIGCOfflinePushManager", 
                "Foreground restore: I2V=${i2vTasks.size}, AutoCut=${autoCutTasks.size}")
            
            // Stops early only when both queries found nothing.
            if (mergedTasks.isEmpty()) {
                AigcLog.logDebug("CreationAsyncTask", "No restorable tasks found")
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
                return Unit
            }

            // 筛选 STOPPED 状态的任务
            val stoppedTasks = mergedTasks.filter { item -> item.status == "STOPPED" }
            // Status must equal the exact string "STOPPED". For example, merged [A STOPPED, B
            // RUNNING] gives [A]; if none match, the method returns here.
            if (stoppedTasks.isEmpty()) {
                AigcLog.logDebug("CreationAsyncTask", "No stopped tasks to check")
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
                return Unit
            }

            // savedTasks now holds the stopped list, replacing the I2V list. The label 3 block
            // matches statuses to these tasks by position.
            savedTasks = stoppedTasks
            label = 3
            // The batch status lookup for the stopped tasks runs on the io dispatcher.
            value = CoroutineBuilders.withContext(
                this,
                CoroutineDispatchers.io, 
                TaskStatusQueryContinuation(controller, stoppedTasks, null)
            )
            if (value === COROUTINE_SUSPENDED) {
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
                return COROUTINE_SUSPENDED
            }
        }

        if (label == 3) {
            val stoppedTasks = savedTasks as List<CreationAsyncTaskInfo>

            // The list is aligned by index with stoppedTasks. For example, stopped [A, B, C] with
            // statuses [3, null, 1] gives ready [A]. A null status list yields no ready tasks.
            val taskStatusList = value as List<Int?>?
            AigcLog.logDebug("AIGCOfflinePushManager", "task status: $taskStatusList")

            // 找出所有状态为 3 的任务
            val readyTasks = stoppedTasks.filterIndexed { index, _ ->
                taskStatusList != null && ListUtils10.getOrNull(index, taskStatusList) == 3
            }
            // Notification uses taskId, whereas the status lookup was keyed by serverTaskId.
            val readyTaskIds = readyTasks.map { it.taskId }
            AigcLog.logDebug("AIGCOfflinePushManager", "ready tasks: $readyTaskIds")

            // An empty ready list ends the run before notifyReadyTasks is called.
            if (readyTaskIds.isEmpty()) {
                AigcLog.logDebug("CreationAsyncTask", "No ready tasks.")
                TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
                return Unit
            }

            // 通知就绪任务
            val taskManager = controller.asyncTaskManager
            if (taskManager != null) {
                // Cleared before suspending, because no later step reads the stopped list.
                savedTasks = null
                label = 4
                // Passes the label "Inner Push" together with the ready task IDs.
                if (taskManager.notifyReadyTasks("Inner Push", readyTaskIds, this) === COROUTINE_SUSPENDED) {
                    TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
                    return COROUTINE_SUSPENDED
                }
            }
        }
        
        // Reached after a notify that did not suspend, when the task manager is null, or on a
        // label 4 resume.
        TraceSection.end("AsyncTaskManagerServiceImpl@7ddd.restoreFinishedTaskAtAppForeground\$1\$onStart\$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create makes a new instance for the same controller, and invoke starts it with a success
        // Unit result.
        return (create(p1, p2 as Continuation<*>) as RestoreFinishedTasksContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Only the controller is copied; savedTasks and label start fresh in the new instance.
        return RestoreFinishedTasksContinuation(controller, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
