/*
 * Keeps the editor-pro session and the publish edit model in step by running a set of sync tasks
 * in fixed phases. initTasks empties every registry and refills them through addTask, and it must
 * run before updateModel can do any work. updateModel then binds track slots, runs export,
 * overlay, payload and render tasks against one chosen edit model, queues a publish preload and
 * reports completion. The task list, the five registries and the update dispatcher are shared
 * state that initTasks rebuilds on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.gamora.editorpro.model.EditorProSaveData
import preload.tasks.TaskPreloader

class EditProModelSync(private val diContainer: DiContainer, private val hostLifecycleOwner: HostLifecycleOwner) :
    ApiComponentOwner {
    override fun getDiContainer(): DiContainer = diContainer

    private val epLoaderApi: EditorProLoaderApi by DiProvider.api(diContainer, EditorProLoaderApi::class.java, null)
    val oldModel: VideoPublishEditModel by DiProvider.api(diContainer, VideoPublishEditModel::class.java, null)
    private val editProSaveApi: EditorPageContract? by DiProvider.optionalApi(diContainer, EditorPageContract::class.java, null)
    private val trackApi: TrackPanelApi by DiProvider.api(diContainer, TrackPanelApi::class.java, null)

    /**
     * Resolved on first access; if the container has no EditorSession export, requireNotNull
     * throws IllegalArgumentException at that point.
     */
    private val sessionHolder: EditorSession by lazy {
        requireNotNull(diContainer.getExport<EditorSession>())
    }

    /**
     * addTask offers every task to all five registries below, so one task object can take part in
     * several phases.
     */
    private val tasks = mutableListOf<SyncTask>()
    private val nleTaskRegistry = NleTaskRegistry()
    private val nleUpdateTasks = ExportTaskRegistry()
    private val overlayTasks = OverlayTaskRegistry()
    private val syncPayloadTasks = SyncPayloadTaskRegistry()
    private val syncRenderTasks = SyncRenderTaskRegistry()
    /**
     * Stays null until initTasks builds it, so dispatchPayload in updateModel is skipped before
     * then.
     */
    private var updateDispatcher: EditDataSyncer? = null

    fun updateModel(state: NleSessionState, backToEdit: Boolean) {
        // Bind every slot of every track to the registered slot providers
        state.nleModel.tracks?.forEach { track ->
            if (track != null) {
                track.LJIILLIIL().forEach { slot ->
                    nleTaskRegistry.tasks.forEach {
                        it.providers.forEach { provider ->
                            provider.bindTrackSlot(track, slot)
                        }
                    }
                }
            }
        }

        val timeline = state.timeline
        // Slot binding above has already happened when this returns, so a null timeline still
        // leaves the providers bound but skips every later phase.
        if (timeline == null) {
            return
        }

        var editModelNeedUpdate: VideoPublishEditModel? = null
        // The cutout holder's edit model takes precedence; EditModelProvider is consulted only
        // when the holder, its modelData or its editModel is null.
        val model = epLoaderApi.cutoutHolder.value?.modelData?.editModel
        if (model == null) {
            val provider = EditModelProvider.getEditModelProvider()
            editModelNeedUpdate = provider.getEditModel()

        } else {
            editModelNeedUpdate = model
        }

        val updateContex = SyncOverlayContext().apply {
            nleEditor = sessionHolder
            this.model = editModelNeedUpdate
        }
        // Only ExportSyncTask instances in this registry are applied, each timed in wall-clock
        // milliseconds for the log line.
        nleUpdateTasks.tasks.forEach { task ->
                if (task is ExportSyncTask) {
                    val start = System.currentTimeMillis()
                    task.applyContext(updateContex)
                    val cost = System.currentTimeMillis() - start
                    val simpleName = task.javaClass.simpleName
                    SyncLogger.logD("EPSyncTask", "$simpleName [nle-update] $cost")
                }
            }

        val fs = mutableListOf<ExecuteData>()
        // Overlay syncs are wrapped as ExecuteData and all run inside a single launch block, in
        // registration order.
        overlayTasks.tasks.forEach { task ->
            fs.add(ExecuteData { task.syncOverlay(updateContex) })
        }
        val flowStart = System.currentTimeMillis()
        SyncLogger.logD("EPSyncTask", "EPModelUpdateExecutor [process] flow start")
        CoroutineLauncher4.launch {
            fs.forEach { it.execute() }
        }
        // The cost logged here covers only the time spent in the launch call.
        val flowCost = System.currentTimeMillis() - flowStart
        SyncLogger.logD("EPSyncTask", "EPModelUpdateExecutor [process] flow end $flowCost")

        val payload = SyncPayload().apply {
            nleDraft = sessionHolder
            this.timeline = timeline
            this.model = editModelNeedUpdate
            this.oldModel = this@EditProModelSync.oldModel
        }
        // The payload goes to the dispatcher first and then to each payload task through
        // SyncTaskDispatcher.
        updateDispatcher?.dispatchPayload(payload)
        syncPayloadTasks.tasks.forEach { task ->
            SyncTaskDispatcher.dispatch(task, payload)
        }

        val synData = SyncContext().apply {
            this.editApi = sessionHolder
            this.timeline = timeline
            this.model = editModelNeedUpdate
            this.oldModel = this@EditProModelSync.oldModel
        }

        // Leaving for publish runs goPublish, going back to edit runs prepareSync
        syncRenderTasks.goPublish = !backToEdit
        // Each render task gets exactly one of goPublish or prepareSync per call; tasks that are
        // not EditSyncTask are skipped.
        syncRenderTasks.tasks.forEach { task ->
            if (syncRenderTasks.goPublish) {
                if (task is EditSyncTask) {
                    val start = System.currentTimeMillis()
                    (task).goPublish(synData)
                    val cost = System.currentTimeMillis() - start
                    val simpleName = task.javaClass.simpleName
                    SyncLogger.logD("EPSyncTask", "$simpleName [goPublish] $cost")
                }
            } else {
                if (task is EditSyncTask) {
                    val start = System.currentTimeMillis()
                    task.prepareSync(synData)
                    val cost = System.currentTimeMillis() - start
                    val simpleName = task.javaClass.simpleName
                    SyncLogger.logD("EPSyncTask", "$simpleName [safeBackToEdit] $cost")
                }
            }
        }

        // The preload is keyed by the old model's creationId; requireActivity is expected to fail
        // if the host has no activity.
        TaskPreloader.enqueue(
            oldModel.creationId,
            PublishRequest(
                PublishType.EDIT_PRO_ADJUST_CLIP,
                oldModel,
                null
            ),
            hostLifecycleOwner.requireActivity()
        )

        // This is skipped silently when the optional EditorPageContract is not in the container.
        editProSaveApi?.onFinish(null, EditorProSaveData(), state.isReady(), true)
    }

    /**
     * The registries are cleared before the sessionInfo check, so a missing sessionInfo leaves no
     * tasks registered, and later updateModel calls only clear the slot binding.
     */
    fun initTasks(p: NleSessionState) {
        this.tasks.clear()
        this.nleTaskRegistry.tasks.clear()
        this.nleUpdateTasks.tasks.clear()
        this.overlayTasks.tasks.clear()
        this.syncPayloadTasks.tasks.clear()
        this.syncRenderTasks.tasks.clear()
        val sessionInfo = this.epLoaderApi.cutoutHolder.value?.sessionInfo

        if (sessionInfo == null) {
            return
        }

        // Outside multi-track effect mode the draft is marked as an advanced edit draft
        val effectMultiTrackMode = this.epLoaderApi.cutoutHolder.value?.sessionInfo?.effectMultiTrackMode ?: false
        if (!effectMultiTrackMode) {
            this.epLoaderApi.cutoutHolder.value?.modelData?.editModel?.editorProModel?.advancedEditDraft = true
        }

        // The repeat applier is added only if playback was running when initTasks was called.
        if (p.isPlaying) {
            this.addTask(AudioRepeatApplier())
        }

        this.addTask(EditPageExitHandler(this.trackApi))
        this.addTask(NodeEnabler())
        this.addTask(EditModelApplier())
        this.addTask(MultiEditSaveHandler(sessionInfo))

        this.addTask(ModelSyncCallback())
        this.addTask(MaskEffectSync())
        this.addTask(CutoutStrokeSync())
        this.addTask(BlendEffectSync())
        this.addTask(ChromaEffectSync())

        this.addTask(VideoClipCleaner())

        // prepareEdit runs after the tasks up to VideoClipCleaner are registered and before the
        // remaining ones, so this order is kept when tasks are added here.
        p.prepareEdit()

        this.addTask(ClearSaveWorkHandler())
        this.addTask(EditSyncTaskManager(this.diContainer))
        this.addTask(EditorProLaunchProcessor(sessionInfo))

        // The dispatcher is given updateModel as a callback, so it can start a new update pass
        // using the tasks registered by this call.
        this.updateDispatcher = EditDataSyncer(this.diContainer, ::updateModel)

        this.addTask(AudioEffectEditTask(this.diContainer))
        this.addTask(EditEffectEventHandler(this.diContainer))
        // These sound and music tasks are added only outside multi-track effect mode, matching the
        // draft flag set above.
        if (!effectMultiTrackMode) {
            this.addTask(SoundEffectSynchronizer())
            this.addTask(MusicSyncController(this.diContainer))
        }

        this.addTask(ExtraSyncTask(this.diContainer))
        this.addTask(FilterModelSyncer(this.diContainer))

        this.addTask(AudioPreviewSyncTask(this.diContainer))
        this.addTask(LyricStickerEdaSync(this.diContainer))
        this.addTask(PhotoEditProcessor(this.diContainer, this.oldModel, p.isPhotoMode, sessionInfo))
        this.addTask(NleModelSync())
    }

    /**
     * Each registry is given the task in the same order, so phase order inside a registry follows
     * the order of addTask calls.
     */
    fun addTask(task: SyncTask) {
        this.tasks.add(task)
        this.nleTaskRegistry.register(task)
        this.nleUpdateTasks.register(task)
        this.overlayTasks.register(task)
        this.syncPayloadTasks.register(task)
        this.syncRenderTasks.register(task)
    }
}
