/*
 * Deletes the drafts selected in the list. It first stops their async work, clears their submitted
 * flags and calls onDraftsChanged. It then removes each draft on the IO dispatcher and calls
 * onDraftsLoaded afterwards. The shared savedJobs map is keyed by creation id and entries are
 * removed from it here. If params can't find a draft, the miss is logged and reported, and no
 * main-thread action runs for it.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class DraftRemover(private val scope: CoroutineScope, private val adapter: DraftListAdapter, private val savedJobs: MutableMap<String, Job>) {

    var listener: DraftRemoveListener? = null

    suspend fun deleteSelectDrafts(params: AiPlaygroundParams, drafts: List<AsyncTaskInfo>, draftEnterFrom: String) {
        TraceSection.begin("DraftRemover@581a.deleteSelectDrafts${'$'}1")
        // Ids already submitted for async publishing; the set is empty when the manager or its
        // reporter is absent.
        val asyncSubmittedPublishList = AsyncTaskManagerHolder.get()?.getTaskReporter()?.let { AsyncTaskReporter.getSubmittedIds() } ?: emptySet()

        // A draft is kept for cancellation unless its status is NONE and it was never submitted.
        // For example, a NONE draft that was submitted is kept, and a PROCESSING draft is always
        // kept.
        val confirmedDrafts = drafts.filterNot {
            it.taskStatus == CreationStatus.NONE && !asyncSubmittedPublishList.contains(it.creationId)
        }
        confirmedDrafts
            .map { it.creationId to it.taskStatus }
            .takeIf { it.isNotEmpty() }
            ?.let {
                for (one in it) {
                    // Only PROCESSING tasks are cancelled in the task manager, but every kept id
                    // has its saved job cancelled and removed.
                    if (one.second == CreationStatus.PROCESSING) {
                        AsyncTaskManagerHolder.get()?.cancelTask(one.first)
                    }
                    savedJobs[one.first]?.cancel()
                    savedJobs.remove(one.first)
                }
            }
        // Submitted flags are cleared for all selected drafts, not only the kept ones.
        drafts.forEach {
            if (AsyncTaskManagerHolder.get()?.getTaskReporter() != null) {
                AsyncTaskReporter.updateSubmitted(it.creationId, false)
            }
        }
        listener?.onDraftsChanged(drafts)
        withContext(Dispatchers.IO) {
            TraceSection.begin("DraftRemover@581a.deleteSelectDrafts${'$'}1${'$'}1")
            drafts.forEach {
                deleteDraft(params, it.creationId, it, it.taskStatus, draftEnterFrom)
            }
            TraceSection.end("DraftRemover@581a.deleteSelectDrafts${'$'}1${'$'}1")
        }
        listener?.onDraftsLoaded(drafts)
        TraceSection.end("DraftRemover@581a.deleteSelectDrafts${'$'}1")
    }

    suspend fun deleteDraft(params: AiPlaygroundParams, id: String, itemInfo: AsyncTaskInfo?, creationStatus: CreationStatus?, draftEnterFrom: String) {
        val draftInfo = params.getDraft(id)
        // When the draft is missing, the method returns before the main-thread action.
        if (draftInfo == null) {
            Logger.error(LogTag.DRAFT, "deleteAwemeDraft -> draft ie null")
            ErrorReporter.report("queryNull -> deleteAwemeDraft")
            return
        } else {
            creationStatus?.let { draftInfo.creativeModel.aiLivePhotoModel.setDraftStatus(it) }
            draftInfo.creativeModel.draftBoxModel.draftEnterFrom = draftEnterFrom
            // Property.isEnabled() decides whether the entry is removed from cache or from map;
            // the removal is made while holding the lock on params.
            synchronized(params) {
                if (Property.isEnabled()) {
                    params.cache.remove(id)
                } else {
                    params.map.remove(id)
                }
            }
            params.removeCache(id)
            deleteDraftRecord(draftInfo)
        }
        // DeleteAwemeDraftAction runs on the main dispatcher with the list item and the removed
        // draft.
        withContext(Dispatchers.Main, DeleteAwemeDraftAction(this, itemInfo, draftInfo))
    }

    /**
     * Removes the goods entry when the draft has an id, publishes a delete request with reason
     * user_click and the current workspace path, then updates the draft service with the creative
     * model.
     */
    suspend fun deleteDraftRecord(draftInfo: AwemeDraft) {
        val draftId = draftInfo.getDraftId()
        if (draftId != null) {
            MusicServiceHolder.instance.getBusinessGoodsService().remove(draftId)
        }
        ServiceLocator.get().getDraftService().getDraftPublisher().publishDraft(
            DraftDeleteParams(
                aweme = draftInfo,
                reason = DraftDeleteExtraInfo(reason = "user_click", eventName = "clickDeleteInDraft"),
                workspacePath = StudioExitSceneCleanupHolder.getWorkspacePath()
            )
        )
        DraftServiceProvider.get()?.updateDraft(draftInfo.creativeModel)
    }
}
