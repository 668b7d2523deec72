/*
 * Decides which page a live-photo notification route should open and packs the choice into an
 * AILivePhotoRouteResult. It first waits for the async DraftTask tied to the route's task id and
 * hands it back to the caller through taskRef. Cached publish ids can send the route straight to
 * the video detail page. Otherwise a draft is found, either the one being edited or a
 * crash-restored one, and its story-publish state picks the story, profile, edit or middle page.
 * Each later step copies the result built so far, so fields it does not touch keep their earlier
 * values.
 */
package app.ui

import android.app.Activity
import com.bytedance.router.RouteIntent
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.external.router.AIGCMiddlePageInterceptor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.IStoryService
import draftrestore.CrashDraftRestorer
import kotlin.jvm.internal.Ref

private const val TAG = "AIGCMiddlePageInterceptor"

/**
 * 图生视频路由结果计算
 */
suspend fun getAILivePhotoRouteContext(
    taskRef: Ref.ObjectRef<DraftTask?>,
    interceptor: AIGCMiddlePageInterceptor,
    routeIntent: RouteIntent,
    activity: Activity,
): AILivePhotoRouteResult? {
    // Suspends until the task manager yields the task for this route's id; the value also goes
    // into taskRef so the caller can read it after this function returns.
    val ctx = AsyncTaskManagerHolder.get()?.awaitTask(interceptor.getTaskId(routeIntent))
    taskRef.element = ctx
    if (ctx == null) {
        AILiveLog.logDebug(TAG, "taskId:${interceptor.getTaskId(routeIntent)} not exists")
    }

    val task = taskRef.element

    // The default result is the middle page with no draft, and it is what gets returned when
    // nothing below changes it.
    var result = AILivePhotoRouteResult()

    /**
     * 当前 taskId
     */
    val currentTaskId: String = interceptor.getTaskId(routeIntent)

    /**
     * 发作品结果
     */
    AIGCMiddlePageInterceptor.isSuccess(routeIntent).let { isSuccess ->

        ToolsLog.debug(TAG, "process notification, serverTaskId=$currentTaskId， isSuccess=$isSuccess")

        /**
         * 是否跳视频详情开关打开
         */
        val enableVideoDetail =
            SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "live_photo_go_to_posted", true, false
            )

        if (enableVideoDetail) {

            /**
             * 获取 awemeId
             * serverTaskId -> awemeId
             */
            val localAwemeIdCache: String? = run {
                // An empty task id, or an empty cached value, counts as no cache hit.
                if (currentTaskId.isNotEmpty()) {
                    PublishIdCache.taskToAwemeId.getString(currentTaskId, null)
                        ?.takeIf { it.isNotEmpty() }
                } else null
            }
            // A direct task-to-aweme hit returns at once, so the draft lookup and the did check
            // are skipped. normalPost is true only when the stored flag is "0"; a missing flag
            // falls back to "1" and gives false.
            if (localAwemeIdCache != null) {
                result = result.copy(
                    targetPage = AIGCTargetPage.DETAIL_PAGE,
                    awemeId = localAwemeIdCache,
                    normalPost = PublishIdCache.normalPublishFlags.getString(localAwemeIdCache, "1") == "0"
                )
                ToolsLog.debug(
                    TAG,
                    "jump to video detail, result=${result.targetPage}, serverTaskId -> awemeId=$localAwemeIdCache, isNormalPublish = ${result.normalPost}"
                )
                return result
            }

            /**
             * 获取 awemeId
             * serverTaskId -> aiCreationId(temp) -> awemeId
             */
            val localAiCreationWithAwemeId: String? = run {
                // Two lookups in the same store: the task id maps to an ai-creation id, and that
                // id maps to the aweme id.
                val aiCreationIdKey = if (currentTaskId.isNotEmpty()) {
                    PublishIdCache.store.getString(currentTaskId, null)
                        ?.takeIf { it.isNotEmpty() }
                } else null
                if (aiCreationIdKey != null) {
                    PublishIdCache.store.getString(aiCreationIdKey, null)
                } else null
            }
            // Unlike the direct hit, this does not return, so the draft steps below can still
            // replace targetPage.
            if (localAiCreationWithAwemeId != null) {
                result = result.copy(
                    targetPage = AIGCTargetPage.DETAIL_PAGE,
                    awemeId = localAiCreationWithAwemeId,
                    normalPost = PublishIdCache.normalPublishFlags.getString(localAiCreationWithAwemeId, "1") == "0"
                )
                ToolsLog.debug(
                    TAG,
                    "set enable video detail, serverTaskId -> aiCreationId -> awemeId=$localAiCreationWithAwemeId, isNormalPublish = ${result.normalPost}"
                )
            }

            /**
             * 是否开启不同设备 did 检测
             */
            val enableDidDetection =
                SettingsProvider.getPrimaryProvider().getBoolean(
                    31744, "live_photo_allow_did_detection", true, false
                )
            if (enableDidDetection) {
                // A missing extra, or an exception while reading it, becomes an empty string, and
                // that turns the did check off.
                val originDid = routeIntent.extra?.let {
                    try {
                        it.getStringExtra("did")
                    } catch (e: Exception) {
                        null
                    }
                } ?: ""
                // The server device id is only read when the content carries a did to compare
                // against.
                val currDid = if (originDid.isNotEmpty()) {
                    ServiceLocator.get().applicationService
                    AppLog.getServerDeviceId()
                } else null
                // 若当前用户 did与 content 的生产者ori_did不同，展示中间页
                if (!originDid.isNullOrEmpty() && originDid != currDid && result.targetPage != AIGCTargetPage.DETAIL_PAGE) {
                    result = result.copy(
                        targetPage = AIGCTargetPage.MIDDLE_PAGE,
                        differentDevice = true
                    )
                    val loggedDid = routeIntent.extra?.let {
                        try {
                            it.getStringExtra("did")
                        } catch (e: Exception) {
                            null
                        }
                    } ?: ""
                    ToolsLog.debug(
                        TAG,
                        "set enable different did, originDid=$loggedDid"
                    )
                }
            }
        }
    }
    // Without a task there is no creation id to look up a draft with, so the result built so far
    // is final.
    if (task == null) {
        ToolsLog.debug(TAG, "taskInfo null, result=${result.targetPage}")
        return result
    }

    // 找到当前编辑中的草稿，找不到时尝试使用崩溃恢复的草稿
    val draftRepo = ServiceLocator.get().draftManager.draftRepository
    val query = DraftQuery(CreativeInfo(task.creationId, 0, null), false, false, true, 2)
    // The Boolean in the pair records where the draft came from: false for the repository, true
    // for the crash restorer.
    val draftPair: Pair<AwemeDraft, Boolean>? = draftRepo.queryDraft(query)?.let { Pair(it, false) }
        ?: run {
            val taskId = task.taskId
            val restoredDraft = CrashDraftRestorer.getInstance().getRestoredDraft()
            restoredDraft?.takeIf {
                // A restored draft is used only if it can be restored in this activity, belongs to
                // the same task, is unposted and has not already been consumed.
                CrashDraftRestorer.getInstance().canRestoreIn(activity) &&
                    it.model.aiLivePhotoModel.taskId == taskId &&
                    !it.isPosted &&
                    !RestoredDraftRecorder.getConsumedDraftIds().contains(it.getDraftId())
            }?.let { Pair(it, true) }
        }
    if (draftPair == null) {
        ToolsLog.debug(TAG, "draft null, result=${result.targetPage}")
        return result
    }
    val (draft, isFromCrashRestoreDraft) = draftPair

    val prePublishService = ServiceManager.get().getService(IStoryService::class.java)
        .getStoryPublishManager()
        .getPublishState(draft.getCreationId())

    // 支持上传中，走收藏页
    if (draft.model.aiLivePhotoModel.isStoryPost() && prePublishService == StoryPublishState.UPLOADING) {
        result = result.copy(
            targetPage = AIGCTargetPage.STORY_IMMERSIVE_PAGE,
            draft = draft
        )
        ToolsLog.debug(TAG, "jump to story collect page, result=${result.targetPage}")
        return result
    }
    if (draft.model.aiLivePhotoModel.isStoryPost()) {
        /**
         * 是否在 awemeAll 中有该 draft 所对应的 creationId
         */
        val isContainsTaskId: Boolean = PipTrackChecker.getAllPublishModels().find {
            val currentTaskId = it?.creationId
            currentTaskId == draft.getCreationId()
        } != null

        /**
         * 草稿是否已经发布，跳主页
         */
        if (isContainsTaskId) {
            result = result.copy(
                targetPage = AIGCTargetPage.PROFILE_PAGE,
                draft = draft
            )
            ToolsLog.debug(TAG, "jump to friends page, result=${result.targetPage}")
            return result
        }
    }

    // Only a successful notification whose task status is not "FINISHED" leads to the middle page.
    // For example, isSuccess true with status "RUNNING" gives the middle page, while isSuccess
    // false, or status "FINISHED", gives the edit page.
    val isDeletedIfNotEdit = !(AIGCMiddlePageInterceptor.isSuccess(routeIntent) && task.status != "FINISHED")
    // This overwrites any targetPage set earlier, a detail page included, but copy keeps the
    // awemeId, normalPost and differentDevice values already set.
    result = result.copy(
        targetPage = if (isDeletedIfNotEdit) AIGCTargetPage.CREATION_EDIT_PAGE else AIGCTargetPage.MIDDLE_PAGE,
        isFromCrashRestoreDraft = isFromCrashRestoreDraft,
        draft = draft
    )
    ToolsLog.debug(
        TAG,
        "jump edit=$isDeletedIfNotEdit, result=${result.targetPage}"
    )
    return result
}
