/*
 * Turns stored drafts into list items for the draft box, joining each draft's view info with the
 * status of its AIGC async tasks. A load queries draft view infos and asks the async task manager
 * for the tasks of those creation ids. Each creation id's group of tasks becomes one ActionEvent3
 * through the status updater, and NewDraftDetails are then built on the main dispatcher. Creation
 * ids that got a status are observed through DraftTaskObserver, and changes come back through
 * onTaskStatusChanged, which posts a DraftUpdateTask on the main dispatcher. When isAiEnabled is
 * false or no task manager exists, items are built with an empty status map, so every item gets
 * status NONE.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.tools.draft.entity.DraftViewInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Collections

/**
 * Holds the coroutine scope that observer and update coroutines are launched in, and the data
 * source used to tell whether a creation id is known. It also holds the optional callback and job
 * map passed in by the caller.
 */
public class DraftLoader(
    public val scope: CoroutineScope,
    public val adapter: DraftBoxDataSource,
    public var callback: DraftUpdateCallback?,
    public val jobs: Map<String, Job2>?,
) {
    @Volatile
    public var totalCount: Int = 0

    @Volatile
    public var loadedCount: Int = 0

    @Volatile
    public var pageCount: Int = 0

    @Volatile
    public var lastLoadTime: Long = -1L

    // Serializes loading of the draft list.
    public val mutex: Mutex = Mutex()

    public companion object {

        // Checks the gates in the order written and returns true as soon as one of them reports
        // true. It ends with the live service and then the A/B service, and returns false only
        // when every check fails or the service is absent.
        public fun isAiEnabled(): Boolean {
            if (AiEnvironment.isDisabled()) return true
            if (AiPlaygroundStatus.isDisabled()) return true
            if (ActiveStateGate.isSettingOn()) return true
            if (SettingsManager2.getPrimaryProvider()
                    .getBoolean(31744, "i2v_frame_task_experiment", true, false)
            ) return true

            val liveService = pluggableSpi(IExternalService::class.java)
                ?.getAILiveService()
            if (liveService != null && liveService.isAILiveEnable()) {
                return true
            }

            val abService = AIKitServiceLocator.getAbService()
            return abService != null && abService.isEnabled()
        }
    }

    /**
     * Asks the status updater for one combined ActionEvent3 for a draft. It falls back to an empty
     * ActionEvent3 when there is no manager, no updater, or a null result, so callers never get
     * null.
     */
    public suspend fun runTasksForDraft(
        creationId: String,
        tasks: List<AigcTask>,
        callback: DraftCallback3
    ): ActionEvent3 {
        // A null draft (unknown creation id) skips the filter, and every given task is passed on.
        val draft = callback.getDraft(creationId)
        // AIGC drafts only keep the tasks that belong to their creative model
        val filteredTasks = if (draft != null &&
            (CreativeModelUtils.isEligibleAiLivePhotoDraft(draft) ||
                AigcCreationUtilsKt.isAigcCreation(draft.creativeModel))) {
            val aigcTaskIds = CreativeModelUtils.getAigcTaskIds(draft.creativeModel)
            // Tasks whose taskId is not in the model's AIGC task ids are dropped. An AIGC draft
            // with no matching ids therefore yields an empty list.
            tasks.filter { task -> aigcTaskIds.contains(task.taskId) }
        } else {
            tasks
        }

        val asyncTaskManager =
            AsyncTaskManagerProvider.get() ?: return ActionEvent3()
        val statusUpdater = asyncTaskManager.getStatusUpdater()
        val updateResult = if (statusUpdater == null) {
            ActionEvent3()
        } else {
            statusUpdater.updateStatus(creationId, filteredTasks) ?: ActionEvent3()
        }
        return updateResult
    }

    /**
     * Returns null only when viewInfos is empty. If every entry is skipped on the AI tab, it
     * returns an empty list instead.
     */
    public fun dealDraftViewInfosForNewUI(
        statusMap: Map<String, ActionEvent3>,
        viewInfos: List<DraftViewInfo>,
        context: Context,
        callback: DraftCallback3,
        isTabAI: Boolean
    ): List<ViewItem2>? {
        if (viewInfos.isEmpty()) {
            return null
        }

        val result = ArrayList<ViewItem2>()
        for (viewInfo in viewInfos) {
            val details = buildNewDraftDetails(context, viewInfo, callback, statusMap)
            if (isTabAI) {
                // On the AI tab, drafts still being processed are left out of the list. For
                // example, three drafts with one PROCESSING give two items.
                if (details.taskStatus == AigcTaskStatus.PROCESSING) continue
            }
            result.add(details)
        }

        val sb = StringBuilderUtils.newBuilder().append(" dealDraftViewInfosForNewUI: draftList.size = ").append(result.size)
        ToolsLog.info(DraftState2.TAG, StringBuilderUtils.build(sb))
        return result
    }

    public fun buildNewDraftDetails(
        context: Context,
        viewInfo: DraftViewInfo,
        callback: DraftCallback3,
        statusMap: Map<String, ActionEvent3>
    ): NewDraftDetails {
        // A creation id that is missing from statusMap gives a null update, so status falls back
        // to NONE, progress to 0 and source to EDITOR_PRO.
        val update = statusMap[viewInfo.creationId]
        val sb = StringBuilderUtils.newBuilder().append("dealDraftViewInfosForNewUI overallStatus: ").append(update)
        ToolsLog.debug(DraftState2.TAG, "CreationAsyncTask", StringBuilderUtils.build(sb))
        val containsDraft = adapter.containsDraft(viewInfo.creationId)

        val status = update?.status ?: AigcTaskStatus.NONE
        val localThumbnailRes = if (status == AigcTaskStatus.NONE) 106 else 114
        val creationId = viewInfo.creationId

        // The cache map is read under the callback's monitor, so this read does not overlap other
        // code that locks the same callback.
        val cache = synchronized(callback) {
            callback.detailsCache.value[creationId]
        }

        // The view info's cover path wins. An empty one falls back to the cached cover path, then
        // to an empty string when no cache entry exists.
        val coverPath = if (viewInfo.draftShowInfo.coverPath.isEmpty()) cache?.coverPath ?: "" else viewInfo.draftShowInfo.coverPath
        val estimatedSize = viewInfo.draftOperationInfo.freeUpSpace
        val saveTime = DraftItemInfoParser.displayDate(viewInfo, context)
        val updateTime = viewInfo.draftShowInfo.saveTime
        val time = viewInfo.draftShowInfo.time
        val progress = update?.progress ?: 0.0f
        val mentionUserAvatars = viewInfo.draftShowInfo.mentionUserAvatars
        val typeIconRes = cache?.typeIconRes

        return NewDraftDetails(
            localThumbnailRes = localThumbnailRes,
            draftId = creationId,
            coverPath = coverPath,
            estimatedSize = estimatedSize,
            musicName = viewInfo.draftShowInfo.musicName,
            saveTime = saveTime,
            saveDateStr = updateTime,
            time = time,
            dataError = containsDraft,
            taskStatus = status,
            taskProgress = progress,
            source = update?.source ?: Source.EDITOR_PRO,
            mentionUserAvatars = mentionUserAvatars,
            typeIconRes = typeIconRes,
            effectId = cache?.effectId,
            effectResourceId = cache?.effectResourceId,
            effectName = cache?.effectName,
            effectPropCategory = cache?.effectPropCategory,
            hasUpdateMusicName = cache?.hasUpdateMusicName == true || viewInfo.draftShowInfo.hasMusicNameUpdated
        )
    }

    public suspend fun getTotalPageFreeUpSpace(
        navState: DraftBoxNavState,
        subTypeParam: DraftSubTypeQueryParam,
        filterParam: DraftFilterQueryParam
    ): Result<Long> {
        // The FreeUpSpaceQuery block runs on the IO dispatcher, and its Result is returned to the
        // caller's context.
        return withContext(Dispatchers.IO, FreeUpSpaceQuery(navState, this, subTypeParam, filterParam, null))
    }

    public fun observeTasksForDrafts(taskIds: List<String>, callback: DraftCallback3) {
        val manager =
            AsyncTaskManagerProvider.get() ?: return
        // With no manager or no ids, nothing is logged and no observer coroutine is started.
        if (taskIds.isEmpty()) {
            return
        }
        ToolsLog.debug(
            DraftState2.TAG,
            "CreationAsyncTask",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("observeDraftWithAsyncTasks creationId: ").append(taskIds.joinToString(",")))
        )

        // The observer runs in the loader's scope, so it lives as long as that scope does.
        scope.launch(block = DraftTaskObserver(taskIds, manager, this, callback, null))
    }

    public fun onTaskStatusChanged(event: ActionEvent3) {
        // A COMPLETE event is always shown at 100 progress, whatever progress it carried. For
        // example, COMPLETE with 0.4 becomes 100.0, while PROCESSING with 0.4 stays 0.4.
        val updatedEvent = ActionEvent3(
            creationId = event.creationId,
            progress = if (event.status == AigcTaskStatus.COMPLETE) 100.0f else event.progress,
            status = event.status,
            source = event.source
        )
        // Any status other than NONE asks the update task to force a refresh.
        val forceRefresh = event.status != AigcTaskStatus.NONE

        scope.launch(Dispatchers.Main, block = DraftUpdateTask(this, updatedEvent, forceRefresh, null))
    }

    public suspend fun loadDraftViewItem(
        context: Context,
        draft: AwemeDraft,
        callback: DraftCallback3
    ): NewDraftDetails? {
        var details: NewDraftDetails? = null
        val viewInfo = DraftItemInfoParser.toViewInfo(draft)

        // Both fallback paths build the item on the main dispatcher with an empty status map, and
        // they never start task observation.
        if (!isAiEnabled()) {
            withContext(Dispatchers.Main) {
                details = buildNewDraftDetails(context, viewInfo, callback, emptyMap())
            }
            return details
        }

        val asyncTaskManager =
            AsyncTaskManagerProvider.get()
        if (asyncTaskManager == null) {
            withContext(Dispatchers.Main) {
                details = buildNewDraftDetails(context, viewInfo, callback, emptyMap())
            }
            return details
        }

        val ids = Collections.singletonList(viewInfo.creationId)
        // Task observation is registered before the active ids and tasks are read.
        asyncTaskManager.observeTasks("DraftViewModel", ids)
        val validCreationIds =
            asyncTaskManager.getStatusUpdater().activeCreationIds()
        val tasks = asyncTaskManager.queryTasks(ids)

        val grouped = tasks.groupBy { it.creationId }
        // Groups whose creation id is in the updater's active set are dropped. Only the remaining
        // groups get results appended and a status computed.
        val activeGroups = grouped.filterKeys { it !in validCreationIds }
        val updates = activeGroups.mapValues { (key, group) ->
            GlobalAsyncTaskHandler.appendResults("DraftViewModel", group.map { it.taskId })
            asyncTaskManager.getStatusUpdater().updateStatus(key, group)
        }

        withContext(Dispatchers.Main) {
            details = buildNewDraftDetails(context, viewInfo, callback, updates)
        }
        // Observation starts only for creation ids that produced a status, after the item has been
        // built.
        observeTasksForDrafts(updates.keys.toList(), callback)
        return details
    }

    public suspend fun buildDraftViewList(
        sqlLimit: DraftListQuerySqlLimit,
        context: Context,
        subTypeParam: DraftSubTypeQueryParam,
        filterParam: DraftFilterQueryParam?,
        callback: DraftCallback3,
        navState: DraftBoxNavState
    ): List<ViewItem2>? {
        // A null query result propagates as null, while an empty batch returns an empty list.
        // Callers can tell the two cases apart.
        val batch = DraftDataSource.queryDraftViewInfos(sqlLimit, DraftType.NORMAL, subTypeParam, filterParam, navState)
            ?: return null

        if (batch.isEmpty()) {
            return emptyList()
        }

        val isFreeSpace = navState == DraftBoxNavState.FREE_UP_SPACE
        // This is true only when the filter map has EFFECT or TEMPLATE set to NOT_ZERO. A null
        // filterParam or null filters gives false.
        val hasFilter = filterParam != null && (
            filterParam.filters?.let { filters ->
                filters[FilterKey.EFFECT] == FilterValue.NOT_ZERO ||
                        filters[FilterKey.TEMPLATE] == FilterValue.NOT_ZERO
            } == true)
        // Processing tasks are hidden in free-up-space mode and for effect/template filters
        val isForFreeUp = isFreeSpace || hasFilter
        val result = ArrayList<ViewItem2>()

        if (!isAiEnabled()) {
            withContext(Dispatchers.Main) {
                dealDraftViewInfosForNewUI(emptyMap(), batch, context, callback, isForFreeUp)?.let { result.addAll(it) }
            }
            return result
        }

        val asyncTaskManager =
            AsyncTaskManagerProvider.get()
        if (asyncTaskManager == null) {
            withContext(Dispatchers.Main) {
                dealDraftViewInfosForNewUI(emptyMap(), batch, context, callback, isForFreeUp)?.let { result.addAll(it) }
            }
            return result
        }

        val ids = batch.map { it.creationId }
        asyncTaskManager.observeTasks("DraftViewModel", ids)
        val aiActiveIds =
            asyncTaskManager.getStatusUpdater().activeCreationIds()
        val tasks = asyncTaskManager.queryTasks(ids)

        val grouped = tasks.groupBy { it.creationId }
        val updates = mutableMapOf<String, ActionEvent3>()

        // Unlike loadDraftViewItem, a status is computed for every group here, and ids in
        // aiActiveIds are removed only afterwards.
        grouped.mapValuesTo(updates) { (key, group) ->
            asyncTaskManager.getStatusUpdater().updateStatus(key, group)
        }

        val updatesFiltered = mutableMapOf<String, ActionEvent3>()
        // Creation ids that have no tasks at all never get an entry, so their items show status
        // NONE.
        updates.filterKeysTo(updatesFiltered) { it !in aiActiveIds }

        withContext(Dispatchers.Main) {
            dealDraftViewInfosForNewUI(updatesFiltered, batch, context, callback, isForFreeUp)?.let { result.addAll(it) }
        }
        // Only drafts that kept a status are observed for further task changes.
        observeTasksForDrafts(updatesFiltered.keys.toList(), callback)
        return result
    }

    public suspend fun buildDraftViewListLocked(
        sqlLimit: DraftListQuerySqlLimit,
        context: Context,
        subTypeParam: DraftSubTypeQueryParam,
        filterParam: DraftFilterQueryParam?,
        callback: DraftCallback3,
        navState: DraftBoxNavState
    ): List<ViewItem2>? {
        // The mutex lets only one list build through this loader run at a time. A second caller
        // suspends until the first has returned.
        return mutex.withLock {
            buildDraftViewList(sqlLimit, context, subTypeParam, filterParam, callback, navState)
        }
    }

}
