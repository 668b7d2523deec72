/*
 * Tracks asynchronous AI creation tasks for drafts and reacts to push messages about them. A push
 * message is handled on a background coroutine scope. updateDraft matches the message's server
 * task IDs to locally queried tasks and registers notification callbacks. It then watches the task
 * flow until getOverallStatus reports COMPLETE or FAILED, refreshes the draft cover, and
 * re-fetches results for monitoring. Separately, a comma-joined string in a key-value repo records
 * which draft IDs have been checked.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

object AiLiveStatusUpdater {
    /**
     * Key-value repo that holds the comma-joined checked draft ID list under the
     * checked_draft_list key.
     */
    private val draftRepo = Keva.getRepo("creation_async_tasks_draft")

    /**
     * Scope for push handling; work launched here runs on the default dispatcher, not on the
     * caller's thread.
     */
    private val scope = CoroutineScopeFactory.create(CoroutineDispatchers.defaultDispatcher + JobFactory.create())

    /**
     * 获取已完成检查的草稿ID列表
     */
    @JvmStatic
    fun getCheckedDrafts(): Set<String> {
        val checkedDraftList = draftRepo.getString("checked_draft_list", "")
        log("getCheckedDrafts, $checkedDraftList")
        // IDs are stored comma-joined, so splitting on commas rebuilds the set, and duplicate
        // entries collapse.
        return checkedDraftList.split(",").toSet()
    }

    @JvmStatic
    fun handlePushMessage(message: AIGCPushMessage) {
        // The work is launched asynchronously, so this returns before updateDraft's retry delay or
        // flow collection; messages with an empty creation ID are dropped, and no draft is passed.
        scope.launch {
            if (message.creationId.isNotEmpty()) {
                updateDraft(message, null)
            }
        }
    }

    /**
     * 设置草稿检查状态
     * @param creationId 草稿ID
     * @param isChecked 是否已检查
     */
    @JvmStatic
    fun setDraftChecked(creationId: String, isChecked: Boolean) {
        // Read-modify-write of the stored list; the string is rewritten only when membership
        // changes, so repeating a call with the same arguments stores nothing.
        val checkedDraftList = draftRepo.getString("checked_draft_list", "").split(",").toMutableSet()
        if (isChecked) {
            if (!checkedDraftList.contains(creationId)) {
                checkedDraftList.add(creationId)
                draftRepo.storeString("checked_draft_list", checkedDraftList.joinToString(","))
            }
        } else {
            if (checkedDraftList.contains(creationId)) {
                checkedDraftList.remove(creationId)
                draftRepo.storeString("checked_draft_list", checkedDraftList.joinToString(","))
            }
        }
    }

    /**
     * 获取任务的整体状态
     */
    suspend fun getOverallStatus(creationId: String, taskInfos: List<CreationAsyncTaskInfo>): DraftOverallStatus {
        // Copy, so removals for counting leave the caller's list untouched; source selection below
        // still uses the unfiltered taskInfos.
        val filteredTasks = taskInfos.toMutableList()
        if (taskInfos.any { it.source == Source.TEXT_TO_IMAGE }) {
            // 含文生图任务时先剔除部分任务再统计
            filteredTasks.removeAll { it.activityId == 315 }
        }
        // Only tasks in STARTED, DEFAULT or STOPPED count toward progress.
        val totalTaskCount = filteredTasks
            .filter { it.status == "STARTED" || it.status == "DEFAULT" || it.status == "STOPPED" }
        val totalProgress = totalTaskCount.sumOf { it.progress }
        // Mean progress of the counted tasks, or 20 when none count or all are zero; e.g. two
        // STARTED tasks at 40 and 60 give 50f.
        val progress = if (totalTaskCount.isEmpty() || totalProgress == 0) {
            20f
        } else {
            totalProgress.toFloat() / totalTaskCount.size
        }
        val hasFailed = filteredTasks.any {
            it.status == "FAILED"
        }
        val isAllFinished = !filteredTasks.any {
            it.status != "FINISHED" && it.status != "CANCELED"
        }
        val isAllCanceled = filteredTasks.all {
            it.status == "CANCELED"
        }
        // Any FAILED task wins; otherwise, if every task is FINISHED or CANCELED, the result is
        // COMPLETE, or NONE when all were canceled; an empty list counts as all canceled and
        // yields NONE.
        val status = when {
            hasFailed -> AigcTaskStatus.FAILED
            isAllFinished -> if (isAllCanceled) AigcTaskStatus.NONE else AigcTaskStatus.COMPLETE
            else -> AigcTaskStatus.PROCESSING
        }

        // The first match in this priority order wins, so a mix of TEMPLATE and TEXT_TO_IMAGE
        // tasks reports TEMPLATE; EFFECT_AIGC is reported as SHOOTING_I2V.
        val source = when {
            taskInfos.any { it.source == Source.SHOOTING_I2V } -> Source.SHOOTING_I2V
            taskInfos.any { it.source == Source.EDIT_AI_PLAYGROUND } -> Source.EDIT_AI_PLAYGROUND
            taskInfos.any { it.source == Source.TEMPLATE } -> Source.TEMPLATE
            taskInfos.any { it.source == Source.EFFECT_AIGC } -> Source.SHOOTING_I2V
            taskInfos.any { it.source == Source.EDIT_AI_LIVE_PHOTO } -> Source.EDIT_AI_LIVE_PHOTO
            taskInfos.any { it.source == Source.EDITOR_PRO_AIGC_T2V } -> Source.EDITOR_PRO_AIGC_T2V
            taskInfos.any { it.source == Source.EDITOR_PRO_AIGC_T2I } -> Source.EDITOR_PRO_AIGC_T2I
            taskInfos.any { it.source == Source.TEXT_TO_IMAGE } -> Source.TEXT_TO_IMAGE
            taskInfos.any { it.source == Source.AI_THEATER } -> Source.AI_THEATER
            else -> Source.EDITOR_PRO
        }

        return DraftOverallStatus(
            creationId = creationId,
            progress = progress,
            status = status,
            source = source
        )
    }

    suspend fun updateDraft(message: AIGCPushMessage, draftResult: AwemeDraft?) {
        log("updateDraft: message: $message, draft: $draftResult")
        var taskInfos = getCreationAsyncTaskManager()?.queryTasks(message.creationId)
        val serverTaskIds = message.taskDetailList.map { it.taskId }
        // Keep only local tasks whose serverTaskId appears in the push message.
        var filterTaskInfos = taskInfos?.filter {
            serverTaskIds.contains(it.serverTaskId)
        }

        if (filterTaskInfos.isNullOrEmpty()) {
            // 未匹配到任务时延迟后重新查询一次
            log("updateDraft: no matching tasks for serverTaskIds=$serverTaskIds, retrying after delay")
            // Only one retry: after 3000 ms the query and match run again, and whatever they
            // return is used.
            delay(3000)
            taskInfos = getCreationAsyncTaskManager()?.queryTasks(message.creationId)
            filterTaskInfos = taskInfos?.filter {
                serverTaskIds.contains(it.serverTaskId)
            }
            log("updateDraft: retry result filterTaskInfos=$filterTaskInfos")
        }
        // Resource IDs come from every queried task for the creation, not just the matched ones;
        // empty IDs are skipped.
        val resourceIds = taskInfos?.filter {
            it.resourceId.isNotEmpty()
        }?.map { it.resourceId } ?: emptyList()

        log("updateDraft: serverTaskIds: $serverTaskIds, taskInfos: $taskInfos, filterTaskInfos: $filterTaskInfos")

        // Register a notification callback for each matched task that has a handle.
        filterTaskInfos?.forEach {
            val taskHandle = getCreationAsyncTaskManager()?.getTaskHandle(it.taskId)
            if (taskHandle != null) {
                getCreationAsyncTaskManager()?.registerCallback(taskHandle, NotifyTaskInput(0))
            }
        }

        // Without a task manager, nothing is observed or monitored.
        val taskFlow = getCreationAsyncTaskManager()?.observeTasks(message.creationId) ?: return
        // Each emitted task list is reduced to an overall status; take(1) ends collection at the
        // first COMPLETE or FAILED, so the cover update and monitoring run at most once per call.
        taskFlow.map {
            getOverallStatus(message.creationId, it)
        }.filter {
            it.status == AigcTaskStatus.COMPLETE || it.status == AigcTaskStatus.FAILED
        }.take(1).collect { overallStatus ->
            UIUtils.updateDraftCoverByStatus(overallStatus, draftResult)
            // The status checked below comes from the earlier snapshot, not from the flow
            // emission; each matched task with a retried result is reported, and canceled tasks
            // first get a different enter token and version 5.
            filterTaskInfos?.forEach { taskInfo ->
                getCreationAsyncTaskManager()?.retryToken(message.creationId, taskInfo.resourceId)?.getOrNull()?.let { newResult ->
                    if (taskInfo.status == "CANCELED") {
                        // cancel 和 complete 处理不同
                        var token = "://aweme/aigc/draft_center?creation_id=${message.creationId}"
                        // These two sources open template editing instead of the draft center.
                        if (taskInfo.source == Source.EDITOR_PRO_AIGC_T2V || taskInfo.source == Source.EDIT_AI_PLAYGROUND) {
                            token = "://aweme/aigc/template_edit?creation_id=${message.creationId}"
                        }
                        newResult.apply {
                            enterToken = token
                            version = 5
                        }
                    }
                    AsyncManagerBridge.monitorDraftWithResources(
                        message,
                        newResult,
                        resourceIds,
                        serverTaskIds,
                        taskInfos,
                        "version_done"
                    )
                }
            }
        }
    }
}
