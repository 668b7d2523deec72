/*
 * Runs as a suspending extension on the middle activity. It fetches the task's draft once by
 * creationId, then chooses one outcome. Depending on the push result and whether canResume accepts
 * the draft, it launches the compat activity for a result, opens the //studio/aigc route, resumes
 * or opens generation, or shows the middle fragment.
 */
package app.ui

import android.content.Intent
import android.os.Parcelable
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoMiddleActivity
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity

/**
 * 实况照片中转页：根据离线推送消息查询任务与草稿。
 * 任务未成功时跳转草稿兼容页（无可用草稿则进入兜底页）；成功时恢复生成流程，无可用草稿则展示中转页。
 */
suspend fun AILivePhotoMiddleActivity.initLivePhoto(pushMessage: AIGCOfflineAlveVexMessage) {
    // If the manager or task is missing it returns here, so nothing is shown, not even the middle
    // fragment.
    val manager = AsyncTaskManagerHolder.getManager() ?: return
    val task = manager.queryTask(pushMessage.serverTaskId) ?: return

    var draft = draftSaver.value.draftState.fetchDraft(
        DraftQuery(CreativeInfo(task.creationId))
    )
    if (!pushMessage.isSuccess) {
        if (draft != null && businessTypeConfig.value.canResume(draft)) {
            // 已等待时长（秒）
            val elapsedTime =
                (System.currentTimeMillis() - task.createdAt) / 1000
            val aigcOfflineModel = draft.model.aigcOfflineModel
            // If resultLauncher is null nothing is launched, yet the function still returns
            // without reaching the fallback route.
            resultLauncher?.launch(
                Intent(this, AIGCGenerationDraftCompatActivity::class.java).apply {
                    putExtra("task_id", task.taskId)
                    putExtra("task_status", task.status)
                    putExtra("image_uri", AIGCDraftCoverHelper.resolveCoverPath(draft))
                    // The compat scene reads this key with getLong, so it must stay a Long;
                    // estimated_waiting_time is likewise read with getInt.
                    putExtra("elapsed_waiting_time", elapsedTime)
                    putExtra("estimated_waiting_time", aigcOfflineModel.estimatedWaitingTime)
                    putExtra("req_key", aigcOfflineModel.reqKey)
                    putExtra("req_json", aigcOfflineModel.reqJson)
                    putExtra("creative_info", draft.creativeInfo as Parcelable)
                    putExtra("aigc_offline_model", aigcOfflineModel)
                }
            )
            return
        }

        Logger6.log(
            AigcLogChannel.DEFAULT,
            "AIGCOfflineRouteInterceptor",
            "Draft is null from $pushMessage, going to fallback page"
        )
        // Reached on any failed push where the draft is null or canResume rejects it.
        SmartRouter.buildRoute(this, "//studio/aigc").open()
        return
    }

    if (draft != null && businessTypeConfig.value.canResume(draft)) {
        var resumeResult = false
        // The setting defaults to true; when it is off, or results give no push types,
        // openGeneration runs instead of resumeGeneration.
        if (SettingsProvider.getPrimaryProvider().getBoolean(31744, "aigc_noti_optim_enabled", true, false)) {
            val pushTypes = AigcPushTypes.getPushTypes(pushMessage.results)
            if (!pushTypes.isNullOrEmpty()) {
                businessTypeConfig.value.resumeGeneration(this, pushMessage.serverTaskId, pushTypes)
                resumeResult = true
            }
        }

        if (!resumeResult) {
            businessTypeConfig.value.openGeneration(this, pushMessage.serverTaskId)
        }

        if (AigcPushNotificationOptFeature.isEnabled()) {
            // The launch check runs on the IO dispatcher, using the activity captured as
            // this@initLivePhoto.
            CoroutineLauncher4.withContext(Dispatchers2.IO) {
                val activity = this@initLivePhoto
                AiLivePhotoLauncher.launchAfterCheck(
                    activity = activity,
                    onMissingPermissions = { missing -> PermissionsDialogCallback(activity, missing) }
                )
            }
        }
        return
    }

    // Reached only when the push succeeded and no draft can be resumed.
    showMiddleFragment()
}
