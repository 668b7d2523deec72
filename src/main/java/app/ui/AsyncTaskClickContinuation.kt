/*
 * Handles a click on an async creation task. It reads the tasks registered for the draft's
 * creation ID and reports the task status to the banner. It then routes by draft type. An
 * auto-pick draft opens the auto-pick loading scene until its task completes, and after that it
 * reports the task list and a draft click. A draft with a template-sourced task opens the
 * template-consume loading scene, or reopens the queried draft once the task completes. Any other
 * draft only reports a click.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/** Suspend lambda inside `AsyncTaskManagerServiceImpl.onAsyncTaskClicked`. */
private suspend fun AsyncTaskClickContinuation(
    model: VideoPublishEditModel,
    coordinator: DraftCoordinator,
    banner: AigcBannerController,
    draft: AwemeDraft,
    activity: Activity
) {
    // This begin is closed by ALog.end both at the early return and at the end, so any new return
    // path must also call end.
    ALog.begin("AsyncTaskManagerServiceImpl@7ddd.onAsyncTaskClicked\$1\$1\$1")

    // 1. 获取异步任务
    val manager = AsyncTaskManagerHolder.get()
    // This is null when no manager is registered, and later steps treat null as an empty task list
    // or as having no template task.
    val tasks: List<DraftTask>? = manager?.getTasks(model.creationId)

    // 2. 上报
    if (coordinator.status == AigcTaskStatus.COMPLETE) {
        // The status flag is "1" only for COMPLETE and "0" for every other status.
        banner.updateStatus(coordinator, "1")
        // The holder is read again here, and success is reported only when the manager has a
        // current task.
        if (AsyncTaskManagerHolder.get()?.current != null) {
            AsyncTaskReporter.reportSuccess(draft.id, true)
        }
    } else {
        banner.updateStatus(coordinator, "0")
        if (coordinator.status == AigcTaskStatus.FAILED) {
            // Only FAILED sets this flag, so other unfinished statuses leave it as it was.
            model.creativeModel.isAsyncTaskFailed = true
        }
    }

    // 3. 路由分支
    val autoPickMediaList = model.creativeModel.autoPickModel.mediaList
    // A non-empty auto-pick media list takes precedence, so template tasks are not looked at for
    // such drafts.
    if (autoPickMediaList.isNotEmpty()) {
        // Branch A: 自动挑选路径
        Logger6.debug(EditorLogTag.INFO, "CreationAsyncTask",
            "onAsyncTaskClicked: AutoPick path, status=${coordinator.status}, creationId=${model.creationId}")
        if (coordinator.status != AigcTaskStatus.COMPLETE) {
            SceneRouter.openAutoPickLoading(activity, model.creationId ?: "", model.creativeModel?.autoPickModel?.themeName, "push")
        } else {
            val taskList = tasks ?: emptyList()
            banner.reportTasks(taskList, model.creationId ?: "",
                model.mShootWay ?: "", model.creativeModel.autoPickModel.trackEnterFrom, true, "AsyncTaskManagerServiceImpl.onAsyncTaskClicked", null)
            DraftEventReporter.reportClick(activity, draft, true, model, 6, System.currentTimeMillis())
        }
    } else {
        // Branch B: 模板路径
        val templateTask: DraftTask? = tasks?.find { it.source == Source.TEMPLATE }
        if (templateTask != null) {
            if (coordinator.status != AigcTaskStatus.COMPLETE) {
                val intent = Intent()
                intent.putExtra("template_consume_loading_source", "push")
                ContentInfoUtils.putModelIntoIntent(intent, model)
                // If reading the extras throws, an empty Bundle is passed, so the loading scene
                // still opens but without the model or the source.
                val extras = try { intent.extras } catch (_: Exception) { null }
                SceneRouter.openTemplateConsumeLoading(activity, extras ?: Bundle())
            } else {
                val query = DraftQuery(CreativeInfo(model.creationId, 0, null), false, false, false, 14)
                // When no draft matches the creation ID, the log section is ended and the method
                // returns without reporting or navigating.
                val queriedDraft = ServiceLocator13.get().draftService.draftQuery.queryDraft(query) ?: run {
                    ALog.end("AsyncTaskManagerServiceImpl@7ddd.onAsyncTaskClicked\$1\$1\$1")
                    return
                }
                DraftEventReporter.reportOpen(activity, queriedDraft, 7, System.currentTimeMillis(), null)
            }
        } else {
            // Branch C: 默认路径
            DraftEventReporter.reportClick(activity, draft, true, model, 6, System.currentTimeMillis())
        }
    }

    ALog.end("AsyncTaskManagerServiceImpl@7ddd.onAsyncTaskClicked\$1\$1\$1")
}
