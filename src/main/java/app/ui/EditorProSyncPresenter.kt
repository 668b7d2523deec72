/*
 * Keeps the pro editor's NLE timeline and the publish edit model in step, and writes the result
 * back into that model. Once the progress state reports ready, an ordered set of sync tasks is
 * registered. syncEditAndDispatch asks each task whether it should sync, flushes the editor if any
 * did, stores serialized NLE data on the model and then hands any edit request to a background
 * save. A second path diffs the current NLE stage against lastSyncedModel by track and node UUIDs
 * and passes that diff to a dispatcher. syncEditState orders these paths by waiting on syncJob and
 * the mutex.
 */
package app.ui

import android.view.KeyEvent
import com.bytedance.als.extensions.LIZ
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.model.EditorProSaveData
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import preload.tasks.TaskPreloader

class EditorProSyncPresenter(
    override val diContainer: DiContainer,
    private val sceneHost: SceneHost,
) : BaseComponent(), EditorProSyncContract, DiContainerOwner {

    /**
     * Baseline for syncNleStage's diff; while it is null, syncNleStage returns without diffing or
     * dispatching anything.
     */
    var lastSyncedModel: NLEModel? = null
    private var stateListener: ActionCallbacks? = null
    private var trackListener: AnimSelectionListener? = null
    /**
     * Duration and segment count captured by refreshSegmentCount; until it is set,
     * submitEditSnapshot uses 0 for both values.
     */
    private var segmentRange: SegmentRange? = null
    /**
     * Last non-null request given to applyPendingRequest, kept so resendPendingRequest can submit
     * it again, including when the create-template check skipped the first submission.
     */
    private var pendingRequest: EditRequest? = null
    /**
     * Started by restartNleSyncJob; syncEditState joins it before syncing, so a running restore
     * finishes first.
     */
    private var syncJob: Job? = null
    /**
     * Cancelled and replaced on each restartSyncJob call, so at most one reload coroutine from
     * this field is running.
     */
    private var nleJob: Job? = null
    private var pendingFlag = false
    override val apiComponent: EditorProSyncContract = this
    /**
     * Stays empty until registerSyncTasks runs, so syncEditAndDispatch and dispatchSyncTaskByPack
     * have no tasks to run before the progress state turns ready.
     */
    private var syncTasks: Set<DataSyncTask> = emptySet()
    /**
     * Both jobs are launched here, and onDestroy cancels this scope and with it any running reload
     * or restore.
     */
    private val coroutineScope = MainScope()
    private var initialModel = NLEModel()
    val isDebugLogEnabled: Boolean by lazy { FlagService.isVea3_1Enable() }
    private val isAutoSaveEnabled: Boolean by lazy { FlagService.isAutoSaveNleData() }
    val epLoaderApi: EditorProLoaderApi? by DiDelegates.optional(diContainer, EditorProLoaderApi::class.java, null)
    private val epStateApi: EditorProStateApi? by DiDelegates.optional(diContainer, EditorProStateApi::class.java, null)
    val editorContext: EditorContextApi by DiDelegates.required(diContainer, EditorContextApi::class.java, null)
    val stickerApi: EditorProStickerEngineApi? by DiDelegates.optional(diContainer, EditorProStickerEngineApi::class.java, null)
    private val epInitLegacyApi: EPSceneLegacyApi by DiDelegates.required(diContainer, EPSceneLegacyApi::class.java, null)
    private val trackPanelApi: TrackPanelApi by DiDelegates.required(diContainer, TrackPanelApi::class.java, null)
    private val editProSaveApi: EditorProApi? by DiDelegates.optional(diContainer, EditorProApi::class.java, null)
    private val bottomBarApi: BottomBarApiComponent by DiDelegates.required(diContainer, BottomBarApiComponent::class.java, null)
    private val editProAdapterApi: EditorProAdapterApiComponent by DiDelegates.required(diContainer, EditorProAdapterApiComponent::class.java, null)
    private val editPreviewApi: EditPreviewApi by DiDelegates.required(diContainer, EditPreviewApi::class.java, null)
    val model: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)
    private val editToolbar: EditToolbarApi? by DiDelegates.optional(diContainer, EditToolbarApi::class.java, null)
    private val editAdapterApi: EditAdapterApi by DiDelegates.required(diContainer, EditAdapterApi::class.java, null)
    private val syncDispatcher: DataSyncHandler = TrackSyncDispatcher()
    /**
     * syncEditState locks and unlocks this at once, so it only waits for the current holder to
     * release it; isLocked at entry decides whether the loading dialog appears.
     */
    private val syncCoroutineScope = Mutex()
    /**
     * With replay 0, buffer 1 and DROP_OLDEST, an emitter never suspends and only the newest
     * unconsumed event is kept.
     */
    private var syncEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * Builds a PublishEditSnapshot from the edit model, segment range, request flags and current
     * NLE stage, then saves it on a separate IO coroutine so the caller does not wait. If the
     * stage does not cast to NLEModel, it returns and nothing is submitted.
     */
    private fun submitEditSnapshot(request: EditRequest) {
        val session = epLoaderApi?.editorStateLiveData()?.value?.sessionInfo
        val nleModel = NLEModel.dynamicCast(resolveNleModel(editorContext).stage) ?: return
        val editModel = model
        val clearCover = request.clearCover
        val videoLength = model.videoLength
        val range = segmentRange
        val rangeVideoLength = range?.videoLength ?: 0
        val rangeSegmentCount = range?.segmentCount ?: 0
        val adapterApi = editProAdapterApi
        val previewApi = editPreviewApi
        val keepAudio = request.keepAudio
        val specialEdit = EditorProNleSync.isSpecialEditEnabled(editModel)
        val host = adapterApi.host
        // The value is "multi_photo" only when special edit is enabled, the adapter has a host and
        // the draft can be moved to image mode; every other case gives null.
        val multiPhotoFrom = if (specialEdit && host != null) {
            val value = previewApi.draftLiveData()?.value
            if (CanvasPhotoTransfer.isTransferableToImageMode(editModel, value, host)) {
                "multi_photo"
            } else {
                null
            }
        } else {
            null
        }
        val snapshot = PublishEditSnapshot(
            editModel,
            videoLength,
            rangeVideoLength,
            rangeSegmentCount,
            clearCover,
            nleModel,
            multiPhotoFrom,
            keepAudio,
        )
        // Without session info, the save runs with isMob false.
        val isMob = session?.isFromAIPlaygroundLoadingPage ?: false
        // This fresh IO scope is not a child of coroutineScope, so onDestroy does not cancel a
        // save that is already running.
        CoroutineScope(Dispatchers.IO).launch(block = PublishMobSaveCoroutine(snapshot, isMob))
    }

    /**
     * A null request is ignored and leaves the stored one in place. A non-null request is stored
     * before the template check, so it is still kept when submission is skipped.
     */
    private fun applyPendingRequest(request: EditRequest?) {
        if (request == null) return
        pendingRequest = request
        if (EditorProNleSync.isFromCreateTemplate(model)) return
        submitEditSnapshot(request)
    }

    /**
     * The cast allows null, but a live-data value of any other type throws ClassCastException.
     */
    private fun getStickerSession(): StickerPanelView2? =
        editAdapterApi.getBeatLiveData().value as StickerPanelView2?

    private fun createLoadingDialog(): LoadingDialog3? {
        // Without a context this returns null, and syncEditState then runs without a dialog.
        val ctx = contextOf(sceneHost) ?: return null
        return LoadingDialog3(ctx).also {
            it.setDismissible(false)
            // Returning true for the back key consumes it, so together with setDismissible(false)
            // the user cannot close the dialog while a sync is running.
            it.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    /**
     * Turns on NLE change for both the text sticker models in the session's model list and the
     * TEXT-type stickers; each list is fetched fresh, and a null session skips both.
     */
    private fun enableTextStickerNleChange() {
        getStickerSession()?.stickerModels()?.forEach { item ->
            val base = (item as? TextStickerModel)?.baseStickerModel
            base?.setEnableNLEChange(true)
        }
        getStickerSession()?.getStickersByType(StickerType.TEXT)?.forEach { item ->
            item.stickerData.setEnableNLEChange(true)
        }
    }

    /**
     * With multi-edit record data, for example 3 segments, the count is 3. Without record data or
     * a segment list, the count falls back to the number of pip resource paths, for example 2.
     */
    private fun refreshSegmentCount() {
        val videoModel = model
        val durationMs = videoModel.videoLength
        val recordData = videoModel.curMultiEditVideoRecordData
        val segments = recordData?.segmentDataList
        val segmentCount = if (recordData == null || segments == null) {
            videoModel.editorProModel.pipResourcePaths.size
        } else {
            segments.size
        }
        this.segmentRange = SegmentRange(durationMs, segmentCount)
    }

    /**
     * Always marks the model as an advanced-edit draft and sets isAdvancedEdit from the argument,
     * then stores the serialized NLE data and logs how long serialization took.
     */
    private fun saveNleDataToModel(model: VideoPublishEditModel, advancedEdit: Boolean) {
        model.editorProModel.isAdvancedEditDraft = true
        model.editorProModel.isAdvancedEdit = advancedEdit
        val startMs = System.currentTimeMillis()
        val nleData = resolveNleModel(editorContext).toNleData()
        val costMs = System.currentTimeMillis() - startMs
        if (isDebugLogEnabled) {
            ToolsLog.info(LogTag.editorTag, TAG, "getNLEModel().getStoreStr cost: $costMs")
        }
        model.nleData = nleData
        if (isAutoSaveEnabled) {
            // With auto-save on, a deep clone is stored so later editor changes do not alter the
            // saved model, and the change flag is reset.
            model.nleModel = NLEModel.dynamicCast(resolveEditor(editorContext).nleModel.deepClone())
            model.isNleDataChange = false
        }
    }

    /**
     * Runs a full sync first, with timeline cleanup and the NLE diff, then checks the model.
     * Afterwards it copies isAdvancedEditDraft from the loader's initial model when there is one,
     * overriding the synced value, and finally enables NLE change on text stickers.
     */
    override suspend fun prepareEditState() {
        syncEditState(mainSlotOnly = false, syncNle = true)
        EditModelChecker.check(model)
        val bundleModel = epLoaderApi?.initialEditModel()
        if (bundleModel != null) {
            model.editorProModel.isAdvancedEditDraft = bundleModel.editorProModel.isAdvancedEditDraft
        }
        enableTextStickerNleChange()
    }

    /**
     * Passing mainSlotOnly true skips the track panel and timeline steps. Passing syncNle true
     * diffs the NLE stage, but only while the listener registry is active. Every call publishes an
     * EDIT_PRO_ADJUST_CLIP preload request, and the finally block removes the dialog even when the
     * join is cancelled or a step throws.
     */
    suspend fun syncEditState(mainSlotOnly: Boolean, syncNle: Boolean) {
        var loadingDialog: LoadingDialog3? = null
        // The dialog is shown only when another coroutine holds the mutex at entry.
        if (syncCoroutineScope.isLocked) {
            loadingDialog = createLoadingDialog()
            if (loadingDialog != null) {
                ViewUtils5.show(loadingDialog)
            }
        }
        try {
        // Wait until any running sync has finished.
        syncJob?.join()
        // Locking and then unlocking right away waits for the current holder without holding the
        // mutex during this sync.
        syncCoroutineScope.lock(null)
        syncCoroutineScope.unlock(null)
        if (syncNle && editorContext.listenerRegistry.isActive) {
            syncNleStage()
        }
        if (!mainSlotOnly) {
            val slotState = trackPanelApi.currentSlot().value
            // A selected main or sub slot leads to addTrack being called with null, false, false.
            if (slotState?.mainSlot != null || slotState?.subSlot != null) {
                trackPanelApi.addTrack(null, false, false)
            }
            val timelineView = bottomBarApi.recyclerHost()
            // The timeline recycler is hidden when it is missing or has no items.
            if (timelineView == null || !timelineView.hasItems()) {
                bottomBarApi.recyclerHost()?.setShown(false)
            }
        }
        TaskPreloader.publisher.publish(
            model.creationId,
            PublisherRequest(
                PublishType2.EDIT_PRO_ADJUST_CLIP,
                model,
                null
            ),
            sceneHost.sceneContext
        )
        } finally {
        if (loadingDialog != null) {
            loadingDialog.dismiss()
            DialogUtils4.dismissSafely(loadingDialog)
        }
        }
    }

    fun scheduleSyncOnLifecycle() {
        LIZ(this) { restartSyncJob() }
    }

    /**
     * A LinkedHashSet keeps insertion order, so the tasks run in this order and duplicates by
     * equals are dropped. Each ready event replaces the whole set with new instances.
     */
    fun registerSyncTasks() {
        val start = System.currentTimeMillis()
        val tasks = LinkedHashSet<DataSyncTask>()
        tasks.add(MainTrackEditTask(diContainer))
        tasks.add(AudioSyncTask(diContainer))
        tasks.add(PipTrackTask())
        tasks.add(MaskTask())
        tasks.add(RecordAudioTask())
        tasks.add(CutoutStrokeTask())
        tasks.add(CutoutBlendSyncTask())
        tasks.add(ChromaTask())
        tasks.add(FilterEditTask(diContainer))
        tasks.add(AdjustFilterTask())
        tasks.add(VideoAnimSyncTask())
        tasks.add(VideoBgSyncTask())
        tasks.add(MagicDataSyncTask())
        tasks.add(RetouchSyncTask())
        tasks.add(ReverseTask())
        tasks.add(SoundEffectTask())
        tasks.add(TransitionResourceTask())
        tasks.add(VideoEffectTask(diContainer))
        tasks.add(MusicSyncTask(diContainer))
        // The text sticker task gets a copy of the sticker list taken at registration, so stickers
        // added later are not in it.
        tasks.add(TextStickerSync(diContainer, ArrayList(model.creativeModel.stickerModel.textStickerModels)))
        tasks.add(LyricStickerTask(diContainer))
        tasks.add(MattingTask2())
        tasks.add(VoiceConversionTask(diContainer))
        tasks.add(InfoStickerTask(diContainer))
        tasks.add(TextStickerCaptionTask(diContainer))
        tasks.add(DurationSyncTask(diContainer))
        tasks.add(AudioTrackTask(diContainer))
        tasks.add(NormalEditPageTask(diContainer))
        syncTasks = tasks
        val cost = System.currentTimeMillis() - start
        if (isDebugLogEnabled) {
            ToolsLog.info(LogTag.editorTag, TAG, "registerSyncTask cost: $cost")
        }
    }

    /**
     * needSelection is passed as mainSlotOnly, so keeping the selection skips the track panel and
     * timeline steps; the NLE diff never runs on this path.
     */
    override suspend fun syncEditAndDispatch(
        advancedEdit: Boolean,
        needSelection: Boolean,
        request: EditRequest?,
    ) {
        syncEditState(needSelection, syncNle = false)
        EditModelChecker.check(model)
        // The cover is cleared before the snapshot is built, so the tasks see the model without
        // it.
        if (request != null && request.clearCover) {
            PublishCoverCleaner.clearCoverState(model)
        }
        val nleModel = resolveNleModel(editorContext)
        val snapshot = EditSnapshot(
            nleModel,
            model,
            epLoaderApi?.editorStateLiveData()?.value?.bundle?.editModel,
        )
        val normalEditData = NormalEditData(
            epInitLegacyApi.syncOptions().isEnabled,
            needSelection,
        )
        var changed = false
        // Every task's shouldSync is called without stopping at the first true, so each task can
        // apply its own change; changed becomes true if any of them returns true.
        syncTasks.forEach { task ->
            if (task.shouldSync(snapshot, normalEditData)) {
                changed = true
            }
        }
        if (changed) {
            // The editor is flushed once, after all tasks have run.
            resolveEditor(editorContext).flush()
        }
        // Saving after the flush means the serialized data includes the tasks' changes.
        saveNleDataToModel(model, advancedEdit)
        if (request != null && request.clearCover && !needSelection) {
            editToolbar?.clearSelection()
        }
        // The shared EditorProNleSync caches are cleared only when the selection is not kept.
        if (!needSelection) {
            EditorProNleSync.cachedSegments = null
            EditorProNleSync.cachedMusic = null
            EditorProNleSync.cachedModel = null
            EditorProNleSync.cachedStickers = null
        }
        editProSaveApi?.onFinish(null, EditorProSaveData(), needSelection, true)
        // The request is handled last, so the snapshot it submits reads the NLE stage after the
        // tasks and flush.
        applyPendingRequest(request)
    }

    /**
     * Returns when the stage is not an NLEModel or no baseline has been set.
     */
    suspend fun syncNleStage() {
        val nle = NLEModel.dynamicCast(resolveNleModel(editorContext).stage) ?: return
        val old = lastSyncedModel ?: return
        diffAndSyncNleModels(nleModel = nle, lastModel = old)
    }

    /**
     * Listeners are created once and reused, so repeated dismiss events register the same
     * instances again. Each call also refreshes the segment range.
     */
    fun registerListeners() {
        if (stateListener == null) {
            stateListener = ActionCallbacksImpl(this)
        }
        if (trackListener == null) {
            trackListener = AnimSelectionListenerImpl(this)
        }
        stateListener?.let { cb -> StickerListenerRegistry.actionCallbacks = cb }
        trackListener?.let { cb -> editorContext.listenerRegistry.setListener(cb) }
        refreshSegmentCount()
    }

    /**
     * Clears only the registries whose listener was created; the fields keep their instances, so a
     * later registerListeners reuses them.
     */
    fun unregisterListeners() {
        if (stateListener != null) {
            StickerListenerRegistry.actionCallbacks = null
        }
        if (trackListener != null) {
            editorContext.listenerRegistry.setListener(null)
        }
    }

    /**
     * Reloads through ReloadCoroutine, which receives this presenter.
     */
    fun restartSyncJob() {
        nleJob?.cancel()
        nleJob = coroutineScope.launch(block = ReloadCoroutine(this))
    }

    /**
     * This is a no-op when DataSyncFlag is disabled, and syncJob is then left as it is.
     */
    fun restartNleSyncJob() {
        if (!DataSyncFlag.isEnabled()) return
        syncJob?.cancel()
        syncJob = coroutineScope.launch(block = EditRestoreJob(this))
    }

    override fun onCreate() {
        super.onCreate()
        val epEvent = epStateApi?.progressState
        // Registers sync tasks each time the progress state emits true; null and false are
        // ignored.
        epEvent?.observe(this) { ready ->
            if (ready == true) {
                registerSyncTasks()
            }
        }

        val backEvent = epStateApi?.backEvent
        backEvent?.LIZ(this) { restartNleSyncJob() }

        val dismissEvent = epStateApi?.dismissEvent
        dismissEvent?.LIZ(this) { registerListeners() }
    }

    /**
     * Listeners are removed before the scope is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterListeners()
        coroutineScope.cancel(null)
    }

    /**
     * The snapshot pairs the baseline lastModel with the current edit model. The dispatcher result
     * goes into an ObjectRef that the IO stats coroutine reads. The stats get the total time and
     * the diff time, for example a 12 ms diff and a 30 ms dispatch give 42 and 12.
     */
    suspend fun dispatchSyncTaskByPack(
        diff: SyncDiffResult,
        lastModel: NLEModel,
        diffCostMs: Long,
    ) {
        val currentModel = model
        val snapshot = EditSnapshot(
            lastModel,
            currentModel,
            epLoaderApi?.editorStateLiveData()?.value?.bundle?.editModel,
        )
        val holder = Ref.ObjectRef<Any?>()
        val dispatchStart = System.currentTimeMillis()
        val dispatch = syncDispatcher.syncTasks(diff, syncTasks, snapshot)
        holder.element = dispatch
        val cost = System.currentTimeMillis() - dispatchStart
        if (isDebugLogEnabled) {
            ToolsLog.info(LogTag.editorTag, TAG, "dispatchSyncTaskByPack cost: $cost")
        }
        // Stats are sent only while DataSyncFlag is enabled, on a scope not tied to this
        // presenter.
        if (DataSyncFlag.isEnabled()) {
            CoroutineScope(Dispatchers.IO).launch(
                block = EdaDispatchStatsFunction(holder, diffCostMs + cost, diffCostMs)
            )
        }
    }

    /**
     * Returns without dispatching if either model is null. Models with equal ids give an empty
     * SyncDiffResult, which is still dispatched.
     */
    suspend fun diffAndSyncNleModels(nleModel: NLEModel?, lastModel: NLEModel?) {
        if (nleModel == null || lastModel == null) return
        val start = System.currentTimeMillis()
        val syncDiffResult: SyncDiffResult = if (nleModel.id == lastModel.id) {
            SyncDiffResult()
        } else {
            // Match tracks by UUID, then match the slots of tracks found in both models.
            val lastTracks = lastModel.tracks
            val lastClips = lastTracks.flatMap { track ->
                track.LJIILLIIL().map { node -> track to node }
            }
            val currentTracks = nleModel.tracks
            // associateBy keeps the last track for a repeated uuid, so duplicate uuids within one
            // model collapse to one entry.
            val currentLastMap = currentTracks.associateBy { track -> track.uuid }
            val targetMap = lastTracks.associateBy { track -> track.uuid }
            val mergeTracks = mutableListOf<TrackPair>()
            val deleteTracks = mutableListOf<NLETrack>()
            val addTracks = mutableListOf<NLETrack>()
            val updateTracks = mutableListOf<TrackSlotPairs>()
            val addClips = mutableListOf<Pair<NLETrack, NLENode>>()
            val deleteClips = mutableListOf<Pair<NLETrack, NLENode>>()
            // A current track with no uuid match in the baseline goes to deleteTracks. A match
            // with a different id goes to mergeTracks, current first. An equal id adds nothing.
            // Example: current {A id1, B id2} and baseline {A id1, C id3} give B in deleteTracks,
            // C in addTracks and nothing for A.
            for ((uuid, targetTrack) in currentLastMap) {
                val sourceTrack = targetMap[uuid]
                if (sourceTrack == null) {
                    deleteTracks.add(targetTrack)
                } else if (targetTrack.id != sourceTrack.id) {
                    mergeTracks.add(TrackPair(targetTrack, sourceTrack))
                }
            }
            for ((uuid, sourceTrack) in targetMap) {
                if (currentLastMap[uuid] == null) {
                    addTracks.add(sourceTrack)
                }
            }
            // The LJIILLIIL nodes of deleteTracks go to addClips, and those of addTracks go to
            // deleteClips, each paired with its track.
            deleteTracks.forEach { track ->
                val nodes = track.LJIILLIIL().map { node -> track to node }
                addClips.addAll(nodes)
            }
            addTracks.forEach { track ->
                val nodes = track.LJIILLIIL().map { node -> track to node }
                deleteClips.addAll(nodes)
            }
            // Inside each merged pair, nodes are matched by uuid. Nodes only in the current track
            // go to addClips, nodes in both with different ids go to updateTracks, and nodes only
            // in the baseline go to deleteClips.
            mergeTracks.forEach { pair ->
                val mainNodes = pair.mainTrack.LJIILLIIL().associateBy { node -> node.uuid }
                val otherNodes = pair.otherTrack.LJIILLIIL().associateBy { node -> node.uuid }
                for ((uuid, mainNode) in mainNodes) {
                    val otherNode = otherNodes[uuid]
                    if (otherNode == null) {
                        addClips.add(pair.mainTrack to mainNode)
                    } else if (mainNode.id != otherNode.id) {
                        updateTracks.add(TrackSlotPairs(pair.mainTrack to mainNode, pair.otherTrack to otherNode))
                    }
                }
                for ((uuid, otherNode) in otherNodes) {
                    if (mainNodes[uuid] == null) {
                        deleteClips.add(pair.otherTrack to otherNode)
                    }
                }
            }
            // lastTracks and lastClips hold the full baseline, not just the changes.
            SyncDiffResult(
                deleteTracks,
                addTracks,
                mergeTracks,
                lastTracks,
                addClips,
                deleteClips,
                updateTracks,
                lastClips,
            )
        }
        val diffCost = System.currentTimeMillis() - start
        if (isDebugLogEnabled) {
            ToolsLog.info(LogTag.editorTag, TAG, "diffChangeNode cost: $diffCost")
            ToolsLog.info(LogTag.editorTag, TAG, "syncDiffResult: $syncDiffResult")
            // Per-item uuid and slot lists are logged only when both debug logging and DiffLogFlag
            // are on.
            if (DiffLogFlag.enabled) {
                val updateTracks = syncDiffResult.updateTracks
                    .joinToString(", ", "[", "]") { track -> track.mainTrack.uuid }
                val updateSlots = syncDiffResult.updateSlots
                    .joinToString(", ", "[", "]") { slots -> slots.toString() }
                ToolsLog.info(
                    LogTag.editorTag,
                    TAG,
                    "diff update NLE data: updateTracks: $updateTracks + updateSlots: $updateSlots"
                )
            }
        }
        // Dispatch runs even for an empty diff, passing the diff time on to the stats.
        dispatchSyncTaskByPack(syncDiffResult, lastModel, diffCost)
    }

    /**
     * Suspends until the component registry fires its listener for EditorStateApi, then resumes
     * with Unit.
     */
    suspend fun awaitEditorReady() {
        suspendCancellableCoroutine<Unit> { cont ->
            diContainer.get(ComponentRegistry4::class.java, null)
                .addListener(EditorStateApi::class.java) { cont.resume(Unit) }
        }
    }

    /**
     * Does nothing without a stored request. The request is not cleared after sending, so every
     * call submits it again.
     */
    override fun resendPendingRequest() {
        val request = pendingRequest ?: return
        submitEditSnapshot(request)
    }

    companion object {
        private const val TAG = "EDADataSyncEngine"
    }

}
