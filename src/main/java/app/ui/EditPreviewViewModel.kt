/*
 * Loads the editor's edit state off the main thread and publishes it as a CutoutModelHolder
 * through LiveData for the preview screen. startLoad and startLoadWithoutNotify build a fresh
 * container of launch tasks in initTasks, and loadEditState runs those tasks concurrently on
 * scope2, waits for all of them, then reads their results. launchLoad hands that result to
 * publishState on the main dispatcher. applyEditorState copies values from the global
 * EditorProEnterState into the session and resets several of them, so each pending value is
 * applied to only one load. clearState and onDestroy cancel the running jobs and scopes; only
 * onDestroy cancels scope2 itself.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.uicomponent.ReuseSurfaceApiComponent
import com.ss.android.ugc.aweme.shortvideo.edit.EditExperimentUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.preview.TiktokEditPreviewApi
import com.ss.android.ugc.gamora.editorpro.EditorProEnterState
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 加载并持有编辑器预览所需的编辑模型状态
 */
class EditPreviewViewModel(
    private val diContainer: DiContainer
) : BasePanelPresenter(diContainer), EditorProLoaderApi, ApiComponentOwner {

    /**
     * This same instance, typed as EditorProLoaderApi; getApiComponent and apiProvider both return
     * it.
     */
    private val apiComponent: EditorProLoaderApi = this

    // 持有编辑预览 API 的引用
    val editPreviewApi: TiktokEditPreviewApi by getDiContainer().declareApi1(TiktokEditPreviewApi::class.java, null)

    /**
     * Optional dependency; isReady is true only when this and videoEditContainerScene both
     * resolved to non-null.
     */
    private val reuseSurfaceApiComponent: ReuseSurfaceApiComponent? by
        getDiContainer().declareOptionalApi(ReuseSurfaceApiComponent::class.java, null)

    private val videoEditContainerScene: VideoEditContainerScene? by
        getDiContainer().declareOptionalApi(VideoEditContainerScene::class.java, null)

    // 协程异常处理器，用于捕获协程中的未处理异常
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    // 加载任务所用的协程作用域
    private val scope2 = CoroutineScopeFactory.create(
        (if (EditorFlags.loadInBackground) Dispatchers2.IO else Dispatchers2.Default) +
            JobFactory.create() +
            exceptionHandler
    )

    // 延迟初始化的协程作用域
    private val lazyScope = lazy { CoroutineScopeFactory.create(Dispatchers2.Main) }

    /**
     * Holds the last published holder, or null after clearState; state2 and getState expose this
     * same object.
     */
    private val stateLiveData = MutableLiveData<CutoutModelHolder?>()

    /**
     * startLoad reads this value: while it is null, startLoad takes the retry path instead of
     * calling launchLoad directly.
     */
    private val finishEventData = MutableLiveData<Unit>()

    val state2: MutableLiveData<CutoutModelHolder?>
        get() = stateLiveData

    fun getMutableFinishEvent(): MutableLiveData<Unit> = finishEventData

    /**
     * Null whenever no state is published, for example right after clearState.
     */
    override val editModel: VideoPublishEditModel?
        get() = getState().value?.data?.editModel

    // 获取主编辑模型
    override val mainEditModel: VideoPublishEditModel?
        get() = getState().value?.data?.model

    // 编辑完成事件的 LiveData
    override val finishEvent: LiveData<Unit>
        get() = finishEventData

    /**
     * Written only by clearState, just before the live value is cleared.
     */
    private var lastState: CutoutModelHolder? = null

    // 协程作用域
    private var loadScope: CoroutineScope2? = null

    // 各种协程任务引用
    private var preloadJob: Job3? = null
    /**
     * Guards launchLoad: while this job is active, further load requests are dropped.
     */
    private var loadJob: Job3? = null
    private var retryJob: Job3? = null

    // 等待中的加载任务
    private var pendingLoad: Deferred2<CutoutModelHolder>? = null

    /**
     * The current value is saved into lastState before it is nulled, so the last published holder
     * stays reachable. Setting a LiveData value this way must happen on the main thread.
     */
    override fun clearState() {
        // 保存当前状态并清除
        stateLiveData.value?.let { lastState = it }
        stateLiveData.value = null
        // 取消各种任务
        loadScope?.let { CoroutineScopeFactory.cancel(it, null) }
        // scope2 is left running so later loads can reuse it; preloadJob and pendingLoad are not
        // touched here.
        retryJob?.cancel(null)
        loadJob?.cancel(null)
    }

    override fun getState(): LiveData<CutoutModelHolder?> = stateLiveData

    override fun getApiComponent(): ApiComponent = apiComponent

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * clearState runs first so its jobs are cancelled before scope2, their parent scope, is
     * cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearState()
        CoroutineScopeFactory.cancel(scope2, null)
    }

    // 获取 API 提供者
    val apiProvider: EditorProLoaderApi
        get() = apiComponent

    // 获取延迟初始化的作用域
    val sharedScope: CoroutineScope2
        get() = lazyScope.value

    // 检查是否就绪
    val isReady: Boolean
        get() = reuseSurfaceApiComponent != null && videoEditContainerScene != null

    // 编辑模型更新方法
    override fun onEditModelUpdated(modelVersion: Long) {
        CoroutineLauncher4.launch(
            scope = scope2,
            context = Dispatchers2.Main,
            block = {
            }
        )
    }

    // 发布状态
    fun publishState(state: CutoutModelHolder) {
        // 设置编辑模型
        EditModelProvider.get().setEditModel(state.data.editModel)
        // 设置状态到 LiveData
        stateLiveData.value = state
        // 观察编辑预览 API 的状态
        EditorPanelUtils.observe(
            editPreviewApi.getState(),
            this
        ) {
        }
    }

    // 预加载
    override fun preloadData(callback: () -> Unit) {
        // A non-null preloadJob makes startLoad and startLoadWithoutNotify skip
        // initEditorDependencies.
        preloadJob = CoroutineLauncher4.launch(
            scope = scope2,
            block = {
                callback()
            }
        )
    }

    // 加载实现
    private fun launchLoad(params: EditorLoadParams, viewParams: EditorViewParams) {
        val currentLoadJob = loadJob
        // Returns without queuing the new params, so a request made during an active load is lost
        // rather than deferred.
        if (currentLoadJob?.isActive == true) {
            return
        }

        // The load runs on scope2's dispatcher and then hops to Main, because publishState sets a
        // LiveData value.
        loadJob = CoroutineLauncher4.launch(
            scope = scope2,
            block = {
                val state = loadEditState(params, viewParams)
                CoroutineLauncher4.launch(
                    scope = scope2,
                    context = Dispatchers2.Main,
                    block = {
                        publishState(state)
                    }
                )
            }
        )
    }

    /**
     * Example: on the first call, finishEventData is null and there is no retryJob, so a coroutine
     * that calls launchLoad is launched and the method returns. A second call while that retryJob
     * is still active goes straight to launchLoad, which returns early if loadJob is active.
     */
    override fun startLoad(params: EditorLoadParams, viewParams: EditorViewParams) {
        notifyLoadState(params, viewParams, LoadMode.START_LOAD)

        val currentFinish = finishEventData.value
        val currentRetryJob = retryJob
        if (currentFinish == null && currentRetryJob?.isActive != true) {
            // Editor dependencies are set up here only when no preload ran.
            if (preloadJob == null) {
                // Throws IllegalArgumentException if the context has no activity.
                val activity = requireNotNull(activityOrNullByContext(context))
                EditorPanelUtils.initEditorDependencies(activity)
            }

            // launchLoad is then called from a scope2 worker thread, so the read and assignment of
            // loadJob happen off the main thread.
            retryJob = CoroutineLauncher4.launch(
                scope = scope2,
                block = {
                    // 重试加载
                    launchLoad(params, viewParams)
                }
            )
            return
        }

        launchLoad(params, viewParams)
    }

    // 开始加载（不通知）
    override fun startLoadWithoutNotify(params: EditorLoadParams, viewParams: EditorViewParams) {
        // Unlike startLoad, this skips the finish and job checks, and its result is never
        // published to stateLiveData.
        notifyLoadState(params, viewParams, LoadMode.START_LOAD_WITHOUT_NOTIFY)

        if (preloadJob == null) {
            val activity = requireNotNull(activityOrNullByContext(context))
            EditorPanelUtils.initEditorDependencies(activity)
        }

        // Each call replaces pendingLoad with a new Deferred that only computes the state.
        pendingLoad = CoroutineLauncher4.launchDeferred(
            scope = scope2,
            block = {
                loadEditState(params, viewParams)
            }
        )

        CoroutineLauncher4.launch(
            scope = scope2,
            context = Dispatchers2.Main,
            block = {
            }
        )
    }

    /**
     * When loadInBackground is set, this returns early and leaves loadScope as it was.
     */
    private fun notifyLoadState(
        params: EditorLoadParams,
        viewParams: EditorViewParams,
        mode: LoadMode
    ) {
        // 标志开启时不发送加载状态
        if (EditorFlags.loadInBackground) return

        // The previous loadScope is cancelled before a new one is created, so only the newest one
        // stays live.
        loadScope?.let { CoroutineScopeFactory.cancel(it, null) }
        loadScope = CoroutineScopeFactory.create(Dispatchers2.IO)

        CoroutineLauncher4.launch(
            scope = loadScope!!,
            block = {
            }
        )
    }

    // 核心加载实现 - loadEditState
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadEditState(
        params: EditorLoadParams,
        viewParams: EditorViewParams
    ): CutoutModelHolder {
        // Paired with finishedTs for the duration log.
        val startTs = System.currentTimeMillis()
        val session = params.editSessionInfo
        val isSlideInto = session.isSlideInto
        // True only when enterFrom equals this exact literal.
        val isFromAdjustClips = session.enterFrom == "enter_from_edit_root_adjust_clips"
        val effectMultiTrackMode = session.effectMultiTrackMode
        val retouchMultiTrackMode = session.retouchMultiTrackMode
        val enterTime = viewParams.enterTime
        val isReload = params.reload
        val mobParams = session.mobParam
        val extraParams = params.extra
        val isRestoreFromDraft = params.editSessionInfo.isRestoreFromDraft
        // The recorder receives only whether changeBanMusicMode is non-null, not its value.
        val changeBanMusicMode = session.changeBanMusicMode

        // 创建编辑模型记录器
        val recorder = EditModelRecorder(
            isSlideInto,
            isFromAdjustClips,
            effectMultiTrackMode,
            retouchMultiTrackMode,
            isRestoreFromDraft,
            enterTime,
            isReload,
            mobParams,
            extraParams,
            changeBanMusicMode != null
        )

        // 初始化任务
        val (taskList, taskContainer) = initTasks(
            nleModel = params.nleModel,
            nleEditorContext = params.nleEditorContext,
            editModel = params.model,
            viewParams = viewParams,
            recorder = recorder
        )

        // 异步执行加载任务并等待全部完成
        val deferredList = taskList.map { task ->
            task.startAsync(scope2)
        }
        // Suspends until every task started from taskList has finished, so the getResult calls
        // below read completed work.
        DeferredAwaits.awaitAll(deferredList)

        // 开关开启时把原始编辑模型交给各任务
        if (EditorModelFlag.isEnabled()) {
            // The original params.model is pushed into each task only after all of them have
            // finished.
            for (task in taskList) {
                task.updateEditModel(params.model)
            }
        }

        // 获取结果
        val trackSnapshot =
            (taskContainer.resolve(EditorModelLoader::class.java, null) as LaunchTask<TrackSnapshot>).getResult()
        // Unchecked casts; each resolved task is assumed to produce the result type given here.
        val editModelPair =
            (taskContainer.resolve(EditModelLoaderTask::class.java, null) as LaunchTask<EditModelPair>).getResult()
        val flowMonitor =
            (taskContainer.resolve(EditorProLoadTaskHolder::class.java, null) as LaunchTask<FlowMonitor>).getResult()
        val musicSelection =
            (taskContainer.resolve(MusicTrackInitializer::class.java, null) as LaunchTask<MusicSelectionState>)
                .getResult()
        val editorStrategy =
            (taskContainer.resolve(EditorContextInitTask::class.java, null) as LaunchTask<EditorStrategy>).getResult()

        // 可选的槽位选择任务
        (taskContainer.resolveOrNull(null, ImportService::class.java) as LaunchTask<SlotSelection?>?)
            ?.getResult()
            ?.let { selection ->
                params.editSessionInfo.enterSelectSlotId = selection.slotId
            }

        // 从编辑会话更新 NLE 模型
        if (!session.needStartEditorProImmediately) {
            // When there is no editor session, the nleModel from EditModelLoaderTask is kept.
            getEditorSession()?.let { engine ->
                editModelPair.nleModel = TrackTypeResolver.resolveNleModel(engine)
            }
        }

        // Example: if startTs is 1000 and finishedTs is 1350, the log reads "startLoad: finish
        // 350".
        val finishedTs = System.currentTimeMillis()
        Logger6.info(EditorLogTag.EDIT, "startLoad: finish ${finishedTs - startTs}")

        // 确定最终模型
        val model = if (EditorModelFlag.isEnabled()) params.model else editModelPair.editModel
        // Trace: with EditorModelFlag on, both model and modelResult are params.model. With it
        // off, model is the loaded editModel, and modelResult is that model only when AutoCutFlag
        // is enabled; otherwise it is params.model.
        val modelResult = if (!AutoCutFlag.enabled.value) params.model else model

        // 应用编辑状态
        applyEditorState(
            session = params.editSessionInfo,
            editModel = modelResult
        )

        // The two model arguments differ only when the flag is on: then the second is params.model
        // and the third is the loaded model. With the flag off, both are the loaded model.
        val resultData = if (EditorModelFlag.isEnabled()) {
            CutoutModelData(editModelPair.nleModel, params.model, editModelPair.editModel)
        } else {
            CutoutModelData(editModelPair.nleModel, editModelPair.editModel, editModelPair.editModel)
        }

        // 返回结果
        return CutoutModelHolder(
            data = resultData,
            snapshot = trackSnapshot,
            flowMonitor = flowMonitor,
            selection = musicSelection,
            session = params.editSessionInfo,
            reload = params.reload,
            nleSyncState = editorStrategy
        )
    }

    // 核心方法 - initTasks
    private fun initTasks(
        nleModel: NLEModel?,
        nleEditorContext: String?,
        editModel: VideoPublishEditModel,
        viewParams: EditorViewParams,
        recorder: EditModelRecorder
    ): Pair<List<LaunchTask<*>>, DiContainer> {
        // Used only to log how long building the container and task list took.
        val startTs = System.currentTimeMillis()

        // 使用 Builder 模式创建任务容器
        val diContainer = ObjectContainerBuilder().apply {
            // Instances registered here are what the tasks resolve from the container.
            registerInstance(EditorViewParams::class.java, null, viewParams)
            registerInstance(EditModelRecorder::class.java, null, recorder)
            // Throws IllegalArgumentException if the context has no activity.
            registerInstance(HostActivity::class.java, null, requireNotNull(activityOrNullByContext(context)))
            val editorSession = getEditorSession()
            // EditorSession is registered only when one exists.
            editorSession?.let {
                registerInstance(EditorSession::class.java, null, it)
            }
            registerFactory(EditorModelLoader::class.java, null) {
                EditorModelLoader()
            }
            registerFactory(EditModelLoaderTask::class.java, null) {
                EditModelLoaderTask(editModel, nleEditorContext, nleModel)
            }
            registerFactory(EditorDataObserverTask::class.java, null) {
                EditorDataObserverTask()
            }
            registerFactory(EditorProLoadTaskHolder::class.java, null) {
                EditorProLoadTaskHolder()
            }
            registerFactory(EditorContextInitTask::class.java, null) {
                // Passes this view model into the task.
                EditorContextInitTask(this@EditPreviewViewModel)
            }
            registerFactory(MusicTrackInitializer::class.java, null) {
                MusicTrackInitializer()
            }
            // ImportService is registered only for music-replace-shoot models, which is why
            // loadEditState resolves it with resolveOrNull.
            if (EditModelHelper.isMusicReplaceShoot(editModel)) {
                registerFactory(ImportService::class.java, null) {
                    ImportService()
                }
            }
            registerFactory(AutoCutTrackFixer::class.java, null) {
                AutoCutTrackFixer()
            }
        }.build()

        // 创建需要并行执行的任务列表
        val taskList = mutableListOf<LaunchTask<*>>().apply {
            // Only these five tasks go into the list that loadEditState starts;
            // MusicTrackInitializer, ImportService and AutoCutTrackFixer are registered but not
            // added here.
            add(diContainer.resolve(EditorModelLoader::class.java, null))
            add(diContainer.resolve(EditModelLoaderTask::class.java, null))
            add(diContainer.resolve(EditorDataObserverTask::class.java, null))
            add(diContainer.resolve(EditorProLoadTaskHolder::class.java, null))
            add(diContainer.resolve(EditorContextInitTask::class.java, null))
        }

        val endTs = System.currentTimeMillis()
        Logger6.info(EditorLogTag.EDIT, "initTask: cost ${endTs - startTs} ")

        // The container is returned so the caller can resolve each task again to read its result.
        return Pair(taskList, diContainer)
    }

    // 核心方法 - applyEditorState
    fun applyEditorState(
        session: EditSessionInfo,
        editModel: VideoPublishEditModel
    ) {
        // 设置编辑模型
        session.editModel = editModel

        // 重拍视频处理
        if (editModel.isRetakeVideo) {
            // Copies the retake commit id from global state without clearing it.
            session.retakeCommitId = EditorProEnterState.retakeCommitId
        }

        // 字幕处理
        if (!EditExperimentUtils.isExperimentCaptionThree(editModel)) {
            // Inline caption caches are kept only for the caption-three experiment.
            session.inlineCaptionCaches = null
        }

        // 多轨道处理
        session.effectMultiTrackMode = EditorProEnterState.effectMultiTrackMode
        // effectMultiTrackMode is reset to false after copying, but retouchMultiTrackMode is left
        // unchanged.
        session.retouchMultiTrackMode = EditorProEnterState.retouchMultiTrackMode
        EditorProEnterState.effectMultiTrackMode = false

        // 槽位选择处理
        val selectedSlot = EditorProEnterState.enterSelectSlotId?.takeIf { it.isNotBlank() }
        // Null or blank slot ids are ignored and stay in global state; a used id is cleared so it
        // applies to only one load.
        selectedSlot?.let {
            session.enterSelectSlotId = it
            EditorProEnterState.enterSelectSlotId = null
        }

        val selectedFuncType = EditorProEnterState.enterSelectedFuncType?.takeIf { it.isNotBlank() }
        // Works the same way as the slot id: a non-blank value is consumed once, then cleared.
        selectedFuncType?.let {
            session.enterSelectedFuncType = it
            EditorProEnterState.enterSelectedFuncType = null
        }

        // Converted to Long for the session and cleared once used.
        EditorProEnterState.enterMovePos?.let {
            session.enterMovePos = it.toLong()
            EditorProEnterState.enterMovePos = null
        }

        // 兼容关键帧处理
        session.fromCompatibleKeyFrame = EditorProEnterState.fromCompatibleKeyFrame
        // Cleared last, after every pending value has been copied.
        EditorProEnterState.pendingEnter = false
    }

    override fun onRelease() {}
}
