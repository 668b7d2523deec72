/*
 * Supplies AI live-photo entries for the album. fetch wraps a SubscribeDispatcher, built from the
 * batch, this source and the value 3, in an observable logged under "AiAliveCDS". resolveContent
 * maps one draft to an AlbumAiContent through the draft's async creation task.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.draft.model.AwemeDraft

internal class AiAliveDataSource : AiMediaItem {
    override val count: Int
        get() = 2

    override fun fetch(batch: ContentParams): Observable4<List<AlbumAiContent>> {
        val observable = Observable4.create<List<AlbumAiContent>>(SubscribeDispatcher(batch, this, 3))
        return logObservable(
            observable,
            "AiAliveCDS",
            "fetchAiContentList"
        )
    }

    suspend fun resolveContent(draft: AwemeDraft): AlbumAiContent? {
        // A missing task id, task manager or task ends the lookup with null, so that draft yields
        // no item.
        val taskId = draft.model.aiLivePhotoModel.taskId ?: return null
        val taskManger: ICreationAsyncTaskManager = AsyncTaskManagerProvider.getManager()
            ?: return null
        val task = taskManger.getTaskById(taskId) ?: return null
        val param = task.param
        // The task param becomes srcUri only when it is a local file path; otherwise srcUri stays
        // null.
        val image = if (isLocalFilePath(param)) param else null
        return AlbumAiContent(
            localName = taskId,
            remoteId = taskId,
            formatCode = 1,
            // 视频
            mediaType = 2,
            srcUri = image,
            thumbUri = null,
            visible = false,
            extraA = "",
            extraB = "",
            extraC = "",
            createTime = task.createdAt,
        )
    }
}
