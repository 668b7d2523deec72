/*
 * Builds AI content items for source type 2 from drafts. fetchAiContentList wraps a
 * SubscribeDispatcher in an Observable4 and tracks it under the labels AiEffectCDS and
 * fetchAiContentList, and convertDraft maps one draft to an item.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft

class AiOfflineContentDataSource : ContentSource {
    override fun getSourceType(): Int = 2

    override fun fetchAiContentList(params: ContentParams): Observable4<List<AlbumAiContent>> {
        return trackFetch(Observable4.create(SubscribeDispatcher(params, this, 4)), "AiEffectCDS", "fetchAiContentList")
    }

    suspend fun convertDraft(aiContent: AwemeDraft): AlbumAiContent? {
        val draftId = aiContent.draftId()
        // A draft with an empty id yields null before any task lookup, so the mapNotNull in
        // AiOfflineFetchCoroutine drops it.
        if (draftId.isEmpty()) return null
        
        // Returns null if no task manager instance exists or if no shooting task is found among
        // the tasks queried for this draft id.
        val aigcTaskQueue = AsyncTaskManagerProvider.instance() ?: return null
        val taskRecord = ShootingTaskFinder.findShootingTask(aigcTaskQueue.queryTask(draftId))
        if (taskRecord == null) return null
        
        // The task's param is kept as the resource name only when it is a local file path;
        // otherwise the field is null.
        val resourceName = if (isLocalFilePath(taskRecord.param)) taskRecord.param else null
        val aigcModel = aiContent.info.aigcOfflineModel
        return AlbumAiContent(
            draftId,
            taskRecord.taskId,
            3,
            2,
            0,
            0,
            resourceName,
            null,
            false,
            aigcModel.propName,
            aigcModel.propId,
            aigcModel.iconUrl,
            taskRecord.createdAt
        )
    }
}
