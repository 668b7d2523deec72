/*
 * Reads the edit model from the intent extras and builds a creation id and template url from it.
 * It then asks the component for a task pair, waits for that task, and opens the edit page on the
 * main thread. Missing extras, a read error and a missing task pair each start their own
 * GoEditPageJob on Dispatchers.Main and return early.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理 mock 模式下的 goEditPage：获取草稿结果后打开编辑页。
 */
internal suspend fun autoCutGoEditPageContinuation(
    component: AutoCutAnchorMediaProcessImpl,
    mode: ShortVideoContext,
    downloadResult: DownloadResult3,
    intent: Intent,
    tabIndex: List<MediaModel>?,
    activity: Activity,
) {
    // Reading extras can throw, and that case is treated like missing extras.
    val extras = try { intent.extras } catch (e: Exception) { null }
    val mockDraftResult = if (extras != null) {
        try {
            EditModelFactory("AutoCutAnchorMediaProcessImpl")
            val editModel = EditModelFactory.readEditModel(extras, VideoPublishEditModel())
            val creationId = editModel.creativeInfo.creationId
            // A non-blank creation id marks the model as a draft and releases, then resets, the
            // LazyHolder5 instance.
            if (!creationId.isBlank()) {
                editModel.creativeModel.draftInfoModel.isDraft = true
                LazyHolder5.getInstance()?.release()
                LazyHolder5.getInstance()?.reset()
            }
            // The download url is used first, then the anchor url, and an empty string last.
            val url = downloadResult.downloadUrl ?: mode.creativeModel.autoCutAnchorModel.url ?: ""
            MockDraftResult(creationId, url)
        } catch (e: Throwable) {
            null
        }
    } else null

    if (mockDraftResult == null) {
        withContext(Dispatchers.Main) {
            GoEditPageJob1(component)
        }
        return
    }

    val batchResult = component.resolveTaskPair(tabIndex, mockDraftResult.creationId, mockDraftResult.templateUrl)

    if (batchResult == null) {
        withContext(Dispatchers.Main) {
            GoEditPageJob2(component)
        }
        return
    }

    val (taskManager, mockTaskId) = batchResult
    // The completion result is passed to GoEditPageJob3 along with the activity and intent.
    val taskCompleted = component.awaitTaskFinished(taskManager, mockDraftResult.creationId, mockTaskId)

    withContext(Dispatchers.Main) {
        GoEditPageJob3(component, taskCompleted, activity, intent)
    }
}
