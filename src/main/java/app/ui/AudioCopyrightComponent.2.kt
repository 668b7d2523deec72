package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.aweme.audio.copyrightdetect.PreCheckResult
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.audio.PreCheckResultModel
import com.ss.android.ugc.aweme.creative.model.audio.UnavailableReason
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import java.util.concurrent.Future
import kotlinx.coroutines.launch

/**
 * The component serves as its own api component. onPauseCallback runs from onPause2, and from
 * onResume when the editor-pro flag is pending.
 */
class AudioCopyrightComponent(
    override val diContainer: DiContainer,
    private val controllerManager: ControllerManager,
    private val onPauseCallback: () -> Unit
) : BaseComponent2(), ImageEditCallbacks, DiContainerOwner {
    /**
     * Holds at most one listener. registerDetectListener returns early while this is set, and
     * removeDetectListener nulls it, so the manager's list for this creation gets no duplicate
     * from here.
     */
    private var detectListener: DetectListener? = null
    /**
     * Turns true only when a loading event fires. Until then shouldShowDetect is false, so onStop2
     * clears results instead of detecting.
     */
    private var isVisibleToUser = false
    /**
     * Mirrors the publish component's loading state: true only when it reports exactly true. While
     * true, showResultIfNeeded returns without showing anything.
     */
    private var hasShownResult = false
    private var isResumed = false
    /**
     * The material hash last seen, zero until first computed. hasMaterialHashChanged compares
     * against it to skip repeat detections, and showResultIfNeeded discards results computed for a
     * different hash.
     */
    private var currentMaterialHash = 0
    /**
     * The hash for which the claim-show event was last reported, so each material state reports at
     * most once.
     */
    private var lastShownHash = 0
    /**
     * Cached from controllerManager in onCreate and showResultIfNeeded. When it is null, scene
     * checks use -1.
     */
    private var controller: DetectSceneController? = null
    private var panel: TuxPanel? = null
    /**
     * Holds the discard action from confirmDiscard until the dialog reports action 2. Action 1
     * clears it.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Resolved lazily and may be null. confirmDiscard requires it and throws when it is absent.
     */
    val musicEditService: IMusicEditService? by lazy { MusicService.inst()?.getMusicEditService() }

    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    val editPreviewApi: EditPreviewApi2 by DiDelegates.inject(diContainer, EditPreviewApi2::class.java, null)

    /**
     * injectOrNull yields null when nothing is registered, so this and the other optional
     * dependencies are only reached through safe calls.
     */
    private val editVolumeV2Api: EditVolumeV2Api? by DiDelegates.injectOrNull(
        diContainer,
        EditVolumeV2Api::class.java,
        null
    )

    /**
     * Used only to clear the chosen music with setMusic(null).
     */
    private val lighteningMusicApi: MusicEditView? by DiDelegates.injectOrNull(
        diContainer,
        MusicEditView::class.java,
        null
    )

    /**
     * While this reports isShowing, onStop keeps the detect listener registered.
     */
    val editorProApi: EditorPageContract? by DiDelegates.injectOrNull(
        diContainer,
        EditorPageContract::class.java,
        null
    )

    private val editMusicControlApi: EditMusicControlApi by DiDelegates.inject(
        diContainer,
        EditMusicControlApi::class.java,
        null
    )

    val audioCopyrightApi: AudioCopyrightDetectAPI by lazy { AudioCopyrightDetectApiProvider.create() }

    /**
     * When null, startDetectTask falls back to a background coroutine.
     */
    val taskScheduler: TaskScheduler? by DiDelegates.injectOrNull(diContainer, TaskScheduler::class.java, null)

    /**
     * False while the edit selection state reports editing. showResultIfNeeded then shows nothing.
     */
    private var resultAllowed = true
    private var sceneTag = ""

    override val apiComponent: ComponentMarker
        get() = asApiComponent()

    fun asApiComponent(): ImageEditCallbacks = this

    override val isDirty: Boolean
        get() = AudioCopyrightHelper.isCopyrightModel(model) && AudioCopyrightHelper.isCopyrightEnabled(
            model
        ) && AudioCopyrightDetectDowngrade.isEnabled()

    override fun provideControllerManager(): ControllerManager = controllerManager

    /**
     * muteOriginalSound receives true when the current scene is unsupported, which includes the
     * no-controller case of -1.
     */
    override fun clearState() {
        model.creativeModel.audioCopyrightDetectModel.setGoMusicPage(true)
        muteOriginalSound(!AudioCopyrightHelper.isSupportedScene(controller?.sceneId ?: -1))
    }

    /**
     * Returns true when it has taken over the discard by showing the promote dialog; the caller
     * should then wait for onConfirm. Returns false when the caller may proceed directly.
     */
    override fun confirmDiscard(
        tag: String,
        extra: String,
        checkCopyright: Boolean,
        extraScene: Int?,
        onConfirm: () -> Unit
    ): Boolean {
        if (!AudioCopyrightHelper.isCopyrightModel(model) || !checkCopyright) {
            return false
        }
        // Reads the manager's current controller instead of the cached field, so the scene is
        // current at call time.
        val currentController = controllerManager.currentController
        val sceneId = currentController?.sceneId ?: -1
        if (AudioCopyrightExperiment.isCopyrightSceneOptimizeEnabled()) {
            if (sceneId == SceneType.ECOMMERCE.scene) {
                return false
            }
        }
        val detectResults: HashMap<Int, PreCheckResultModel>? =
            model.creativeModel.audioCopyrightDetectModel.detectResults
        // Looks up the stored detect result for this scene. A missing map, a missing entry, or no
        // result found all return false, and no dialog is shown.
        val result: PreCheckResult = ResultFinder.find(detectResults?.get(sceneId)) ?: return false

        this.pendingCallback = onConfirm
        // requireNotNull throws IllegalArgumentException if no music edit service is available.
        val service = requireNotNull(musicEditService)
        // The activity is cast to FragmentActivity, which throws ClassCastException for any other
        // activity type.
        panel = service.showPromoteVipDialog(
            (activity as FragmentActivity).supportFragmentManager,
            activity, result, model, tag, extra, sceneId, extraScene
        ) { action: Int ->
            if (action == 1) {
                pendingCallback = null
                panel?.let {
                    it.dismiss()
                }
            } else if (action == 2) {
                pendingCallback?.let {
                    it()
                }
            }
        }
        return true
    }

    override fun onCreate() {
        super.onCreate()

        // With the gate on, no task starts here; onResume still starts one.
        if (!DialogFeatureGate.isEnabled()) {
            startDetectTask(null)
        }

        controller = controllerManager.currentController

        // In canvas mode the dependencies are registered later, so wait until they become available.
        diContainer.let { diContainer ->
            if (CanvasHelper.isCanvasModel(model)) {
                // whenAvailable defers the callback until the contract is registered, which canvas
                // mode needs because its dependencies arrive later.
                diContainer.obtainDiRegistry(ComponentRegistry4::class.java, null).whenAvailable(
                    EditorLoadingContract::class.java
                ) { loadingContract ->
                    loadingContract.getLoadingEvent()?.LIZ(this) {
                        // Visibility is set before onStop2 so that shouldShowDetect can pass and
                        // detection can start.
                        isVisibleToUser = true
                        onStop2()
                    }
                }
            } else {
                diContainer.findService<EditorLoadingContract>(null, EditorLoadingContract::class.java)?.also { loadingContract: EditorLoadingContract ->
                    loadingContract.getLoadingEvent()?.LIZ(this) {
                        isVisibleToUser = true
                        onStop2()
                    }
                }
            }
        }
        // With this setting on, the registry's deferred lookup is used in every mode. Otherwise
        // canvas mode defers, and other modes look the service up once and skip it if absent.
        if (SettingsHolderD9.isEnabled()) {
            diContainer.let { diContainer2 ->
                diContainer2.obtainDiRegistry(ComponentRegistry4::class.java, null).whenAvailable(
                    EditStateContract::class.java
                ) { editStateContract ->
                    editStateContract.selectionState?.observe(this) { (isEditing, _) ->
                        resultAllowed = !isEditing
                    }
                }
            }
        } else {
            diContainer.let { diContainer3 ->
                if (CanvasHelper.isCanvasModel(model)) {
                    diContainer3.obtainDiRegistry(ComponentRegistry4::class.java, null)
                        .whenAvailable(EditStateContract::class.java) { editStateContract ->
                            editStateContract.selectionState?.observe(this) { (isEditing, _) ->
                                resultAllowed = !isEditing
                            }
                        }
                } else {
                    diContainer3.findService<EditStateContract>(
                        null,
                        EditStateContract::class.java
                    )?.let { editStateContract ->
                        editStateContract.selectionState?.observe(this) { (isEditing, _) ->
                            resultAllowed = !isEditing
                        }
                    }
                }
            }
        }
        // Same choice between deferred and immediate lookup, applied to the publish loading state
        // that feeds hasShownResult.
        if (GestureFeatureGate.isEnabled()) {
            diContainer.let { diContainer4 ->
                diContainer4.obtainDiRegistry(ComponentRegistry4::class.java, null).whenAvailable(
                    PublishComponent2::class.java
                ) { publishHandler ->
                    publishHandler.loadingState?.observe(this) { isLoading: Boolean? ->
                        hasShownResult = isLoading == true
                    }
                }
            }
        } else {
            diContainer.let { diContainer5 ->
                if (CanvasHelper.isCanvasModel(model)) {
                    diContainer5.obtainDiRegistry(ComponentRegistry4::class.java, null)
                        .whenAvailable(PublishComponent2::class.java) { publishHandler ->
                            publishHandler.loadingState?.observe(this) { isLoading: Boolean? ->
                                hasShownResult = isLoading == true
                            }
                        }
                } else {
                    diContainer5.findService<PublishComponent2>(
                        null,
                        PublishComponent2::class.java
                    )?.also { publishHandler ->
                        publishHandler.loadingState?.observe(this) { isLoading: Boolean? ->
                            hasShownResult = isLoading == true
                        }
                    }
                }
            }
        }
        // Closing the music panel is a point where a pending result may now be shown.
        diContainer.let { diContainer6 ->
            if (CanvasHelper.isCanvasModel(model)) {
                diContainer6.obtainDiRegistry(ComponentRegistry4::class.java, null)
                    .whenAvailable(MusicPanelApi::class.java) { musicPanelView ->
                        musicPanelView.getDismissEvent()?.LIZ(this) { showResultIfNeeded() }
                    }
            } else {
                diContainer6.findService<MusicPanelApi>(
                    null,
                    MusicPanelApi::class.java
                )?.also { musicPanelView ->
                    musicPanelView.getDismissEvent()?.LIZ(this) { showResultIfNeeded() }
                }
            }
        }

        // Re-evaluates detection once an audio track editor is registered.
        diContainer.obtainDiRegistry(ComponentRegistry4::class.java, null)
            .whenAvailable(AudioTrackEditor::class.java) { onStop2() }
    }

    /**
     * Clears the manager's shared flags and last callback so the next edit session does not
     * inherit this one's detection state.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioCopyrightDetectManager.hasRequestedDetect = false
        AudioCopyrightDetectManager.isDetecting = false
        AudioCopyrightDetectManager.hasDetectResult = false
        AudioCopyrightDetectManager.hasReportedResult = false
        AudioCopyrightDetectManager.lastDetectCallback = null
        removeDetectListener()
        val creationId: String = model.getCreationId()
        // The manager is initialized before its task map is read.
        AudioCopyrightDetectManager.ensureInitialized()
        val tasks = AudioCopyrightDetectManager.tasksByCreation
        val task: DetectTask? = tasks[creationId]
        if (task != null) {
            val future: Future<*>? = task.future
            // cancel(true) interrupts the task if it is running. The map entry is removed whether
            // or not a task existed.
            future?.cancel(true)
        }
        tasks.remove(creationId)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    /**
     * isResumed is set before showResultIfNeeded, which returns early while it is false.
     */
    override fun onResume() {
        super.onResume()

        isResumed = true
        val creationId: String = model.getCreationId()
        AudioCopyrightDetectManager.setMaterialHash(computeMaterialHash(), creationId)
        startDetectTask(null)
        controllerManager.refresh()
        showResultIfNeeded()

        // Each pending flag is reset before acting on it, so a later resume does not repeat the
        // action. Change-music takes priority over editor-pro.
        if (model.creativeModel.audioCopyrightDetectModel.changeMusicImmediately) {
            model.creativeModel.audioCopyrightDetectModel.setChangeMusicImmediately(false)
            openMusicPageAndMute()
        } else if (model.creativeModel.audioCopyrightDetectModel.editorProImmediately) {
            model.creativeModel.audioCopyrightDetectModel.setEditorProImmediately(false)
            onPauseCallback.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        registerDetectListener()
    }

    /**
     * While the editor-pro page is showing, the listener stays attached so results keep arriving.
     */
    override fun onStop() {
        super.onStop()
        if (editorProApi?.let { proApi: EditorPageContract -> proApi.isShowing() } == true) {
            return
        }
        removeDetectListener()
    }

    override fun onStart2() {
        openMusicPageAndMute()
    }

    /**
     * When detection is not shown, stored results are cleared and the current hash is recorded
     * both here and in the manager. A later refreshDetectResults on unchanged material then
     * returns without detecting.
     */
    override fun onStop2() {
        if (shouldShowDetect()) {
            if (detectListener == null) {
                registerDetectListener()
            }
            refreshDetectResults()
        } else {
            model.creativeModel.audioCopyrightDetectModel.setDetectResults(null)
            currentMaterialHash = computeMaterialHash()
            val creationId: String = model.getCreationId()
            AudioCopyrightDetectManager.setMaterialHash(currentMaterialHash, creationId)
        }
    }

    override fun onPause2() {
        onPauseCallback.invoke()
    }

    /**
     * With a scheduler, hasAudioSourceInTrack and the callback are passed as the two lambdas of
     * the TaskBuilder. Without one, the callback runs directly on the background coroutine. A null
     * callback runs nothing.
     */
    fun startDetectTask(callback: (() -> Unit)?) {
        if (taskScheduler != null) {
            taskScheduler?.scheduleFlexibleTask(
                TaskBuilder(
                    "AudioCopyrightDetectTask",
                    { hasAudioSourceInTrack() },
                    { callback?.invoke() }
                )
            )
            return
        }
        // Without a task scheduler the detection runs on a background coroutine.
        EditorScopes.global.launch(EditorDispatchers.background) {
            callback?.invoke()
        }
    }

    /**
     * Restarts detection only when the material changed. hasMaterialHashChanged also stores the
     * new hash.
     */
    fun refreshDetectResults() {
        if (!hasMaterialHashChanged()) {
            return
        }

        model.creativeModel.audioCopyrightDetectModel.setDetectResults(null)
        val editModel = model
        val materialHash = computeMaterialHash()
        // Collects the scenes whose controllers are enabled for the detect context. For example,
        // with controllers for scenes 1, 2 and 3 where only 1 and 3 are enabled, the list is [1,
        // 3].
        val supportScenes = ArrayList<Int>()
        for (sceneController in controllerManager.controllers) {
            if (sceneController.isEnabledFor(controllerManager.detectContext)) {
                supportScenes.add(sceneController.sceneId)
            }
        }
        AudioCopyrightDetectManager.startDetect(
            editModel,
            materialHash,
            supportScenes,
            AudioCopyrightExtractor(this)
        )
    }

    fun registerDetectListener() {
        if (detectListener != null) return

        // Listeners are registered under the creation id, which is the same key
        // removeDetectListener uses.
        detectListener = DetectListenerImpl(this)
        val creationId: String = model.getCreationId()
        val listener: DetectListener = requireNotNull(detectListener)
        AudioCopyrightDetectManager.addListener(creationId, listener)
    }

    private fun removeDetectListener() {
        if (detectListener == null) return
        val creationId: String = model.getCreationId()
        val listener: DetectListener = requireNotNull(detectListener)
        // If the manager has no list for this creation, nothing is removed, but the field is still
        // cleared.
        val list = AudioCopyrightDetectManager.listenersByCreation[creationId]
        list?.remove(listener)
        detectListener = null
    }

    /**
     * Deletes the directory that the path service returns for the AUDIO_COPYRIGHT_DETECT folder of
     * the model's creative info.
     */
    fun openCopyrightPage(model: VideoPublishEditModel) {
        FileUtils4.deleteDirectory(
            ServiceLocator30.get().creativeService().getPathService()
                .getDirectoryPath(model.creativeInfo, CreativeFolder.AUDIO_COPYRIGHT_DETECT, "", true)
        )
    }

    fun openMusicPageAndMute() {
        model.creativeModel.audioCopyrightDetectModel.setGoMusicPage(true)
        editMusicControlApi.openMusicPanel(false, false, true)
        val isSupportedScene = AudioCopyrightHelper.isSupportedScene(controller?.sceneId ?: -1)
        this.muteOriginalSound(!isSupportedScene)
        if (isSupportedScene) {
            lighteningMusicApi?.setMusic(null)
        }
        if (!CommerceLoginUtils.needsLoginPrompt()) model.voiceVolume = 0.0f
    }

    /**
     * Shows a result only when editing is not active, the component is resumed, the publish
     * loading flag is false, and the controller needs detection. A result is used only if its hash
     * matches the current one. For example, a result with hash 42 shows when currentMaterialHash
     * is 42; if the hash is 43, the result is discarded.
     */
    fun showResultIfNeeded() {
        controller = controllerManager.currentController

        ToolsLog.debug(
            "audioCopyrightDetectInEdit -> ditAudioCopyrightDetectComponent -> needShowUI = " + (controller?.needsDetect(
                model
            ) == true)
        )
        if (!resultAllowed || !isResumed || hasShownResult) {
            return
        }
        if (controller?.needsDetect(model) != true) {
            return
        }
        val currentController = controller ?: return

        ToolsLog.debug("EditAudioCopyrightDetectComponent -> showResultIfNeed -> controller.scene = " + currentController.sceneId)

        val result: PreCheckResult? = currentController.result
        if (result != null && result.materialHash == currentMaterialHash) {
            val unavailableReasons: ArrayList<UnavailableReason>? = result.unavailableReasons
            // && binds tighter than ||, so this holds when the reason list is non-empty or when
            // the V1 reason code is nonzero.
            if (unavailableReasons != null && unavailableReasons.isNotEmpty() || currentController.result?.unavailableReasonsV1 != 0) {
                // Supported scenes get a one-time report and cleared music instead of a dialog,
                // and their result is left in place.
                if (AudioCopyrightHelper.isSupportedScene(currentController.sceneId)) {
                    // Report the claim only once per material state.
                    if (lastShownHash != currentMaterialHash && AudioCopyrightDetectionUx.getDetectionUx() != 1) {
                        lastShownHash = currentMaterialHash
                        val creationId: String = model.getCreationId()
                        val shootWay = model.mShootWay ?: ""
                        val contentType = ContentInfoUtils.getContentTypeStr(model)
                        val contentSource = ContentInfoUtils.getContentSourceType(model)
                        val sceneId = currentController.sceneId
                        val videoLength = model.videoLength
                        val hasCopyrightSource = AudioCopyrightHelper2.hasCopyrightSource(model, false, false)
                        val params = ParamsBuilder()
                        params.core("creation_id", creationId)
                        params.core("shoot_way", shootWay)
                        params.core("enter_from", "video_edit_page")
                        params.core("content_type", contentType)
                        params.core("content_source", contentSource)
                        // putInt takes the value first and the key second.
                        params.putInt(videoLength, "creation_duration")
                        AnalyticsReporter4.reportCopyrightShow(sceneId, hasCopyrightSource, params)
                        EventLogger.onEvent("copyright_claim_show", params.eventParams)
                    }
                    lighteningMusicApi?.setMusic(null)
                    return
                }
                // For other scenes, the dialog's action opens the music page. Afterwards the
                // result is cleared and the stored scene entry is marked as shown.
                currentController.showResultDialog(
                    (activity as FragmentActivity).supportFragmentManager,
                    LifecycleHelper.ownerOf(activity),
                    model
                ) { openMusicPageAndMute() }
                currentController.result = null
                val detectResults: HashMap<Int, PreCheckResultModel>? =
                    model.creativeModel.audioCopyrightDetectModel.detectResults
                detectResults?.get(currentController.sceneId)?.hasShowResult = true
                return
            }
        }
        // A result with a stale hash or no unavailable reasons is dropped.
        currentController.result = null
    }

    fun muteOriginalSound(muteByAudioCopyright: Boolean) {
        editVolumeV2Api?.setLayoutFlags(false, false, true)
        val audioRecorderParam = model.veAudioRecorderParam
        if (audioRecorderParam != null) {
            audioRecorderParam.setNeedOriginalSound(false)
            audioRecorderParam.setMuteByAudioCopyright(muteByAudioCopyright)
        } else {
            val newParam = AudioRecorderParam()
            newParam.setNeedOriginalSound(false)
            newParam.setVoiceVolume(model.voiceVolume)
            newParam.setHasOriginalSound(model.hasOriginalSound(false))
            newParam.setMuteByAudioCopyright(muteByAudioCopyright)
            model.veAudioRecorderParam = newParam
        }
        // Refreshed after the change, so the next hasMaterialHashChanged compares against the
        // post-mute material.
        currentMaterialHash = this.computeMaterialHash()
    }

    fun requestAuthorize(sheet: AuthorizeSheet) {
        // If the stored flag is already set, only the tracking call with code 3 runs. Otherwise
        // code 0 is tracked and the sheet is shown, with openCopyrightPage as its action.
        val hasShownAuthorize = CopyrightState.store.getBoolean("show_authorize", false)
        if (hasShownAuthorize) {
            AuthorizeTracker.trackAuthorize(controller, model, 3)
            return
        }
        AuthorizeTracker.trackAuthorize(controller, model, 0)
        sheet.show { openCopyrightPage(model) }
    }

    fun shouldShowDetect(): Boolean {
        // Requires a live activity, a fired loading event, and original audio in the track.
        return !activity.isFinishing && isVisibleToUser && hasAudioSourceInTrack()
    }

    fun hasAudioSourceInTrack(): Boolean {
        val editModel = model
        val editorSession = editPreviewApi.editorState().getValue()
        val hasAudioInAdvanceEdit = editModel.editorProModel.hasAudioInAdvanceEdit
        var hasOriginalAudio = false
        // Parsed as advance-edit audio || (!fromCut && !fromMultiCut). Only in that case can an
        // unsupported scene return false early.
        if (hasAudioInAdvanceEdit || !editModel.fromCut && !editModel.fromMultiCut) {
            // Slots uploaded from the editor pro or the record page skip the scene check.
            var hasUploadedSlot = false
            if (editorSession != null) {
                // requireNotNull throws if the editor session cannot be resolved.
                val session = requireNotNull(EditorResolver.resolveSession(editorSession))
                val nleModel: NLEModel? = session.session.getNleModel()
                val mainTrack: NLETrack? = nleModel?.mainTrack
                if (mainTrack != null) {
                    val slots: VecNLETrackSlotSPtr = mainTrack.LJIILLIIL()
                    for (node: NLENode in slots) {
                        // Source types are stored as strings, so the enum values are compared in
                        // their string form.
                        val sourceType = node.getExtra("slot_extra_source_type")
                        if (sourceType == SlotSourceType.UploadFromEditorPro.value.toString()
                            || sourceType == SlotSourceType.UploadFromRecordPage.value.toString()
                        ) {
                            hasUploadedSlot = true
                            break
                        }
                    }
                }
            }
            if (!hasUploadedSlot) {
                val currentController = controllerManager.currentController
                if (!AudioCopyrightHelper.isSupportedScene(currentController?.sceneId ?: -1)) {
                    return hasOriginalAudio
                }
            }
        }

        // True only when the voice volume is above zero and either no recorder param exists or it
        // still wants original sound. For example, a volume of 0.5 with no param gives true, and a
        // volume of 0 gives false.
        if (model.voiceVolume > 0.0f) {
            val veAudioRecorderParam: AudioRecorderParam? = model.veAudioRecorderParam
            if (veAudioRecorderParam == null || veAudioRecorderParam.needOriginalSound) {
                hasOriginalAudio = true
            }
        }
        return hasOriginalAudio
    }

    /**
     * A null model returns false. Otherwise, after dropping tracks whose LJIIJJI() is true, it
     * counts audio tracks not tagged "BGM" plus video tracks, and returns true when none remain. A
     * null track throws through !!.
     */
    fun hasNoAudioTrack(model: NLEModel?): Boolean {
        if (model == null) {
            return false
        }

        val nleTracks = model.getTracks()
            .filter { nleTrack: NLETrack? -> !nleTrack!!.LJIIJJI() }
            .filter { nleTrack: NLETrack? ->
                (TrackType.AUDIO == TrackTypeResolver2.resolve(nleTrack!!) && "BGM" != nleTrack.getExtra(
                    "AudioTrackType"
                ) ||
                    TrackType.VIDEO == TrackTypeResolver2.resolve(nleTrack))
            }
        return nleTracks.size == 0
    }

    /**
     * True only when the main track has exactly one slot, that slot is a video slot,
     * hasNoAudioTrack holds, and the slot's video segment is non-null and cuttable.
     */
    fun isPureVideoTrack(model: NLEModel?): Boolean {
        if (model == null || model.getMainTrack() == null) {
            return false
        }
        val nvmVersions = model.getMainTrack()
        if ((nvmVersions.LJIILLIIL().size != 1)) {
            return false
        }
        val nleTrackSlot = nvmVersions
            .LJIILLIIL()[0]
        if (!NleSlotUtils.isVideoSlot(nleTrackSlot)) {
            return false
        }
        val videoClip = NLESegmentVideo
            .LJJIIZ(nleTrackSlot.LJIJJLI())
        return hasNoAudioTrack(model) && videoClip != null && NleAudioUtils.isCuttable(
            videoClip
        )
    }

    /**
     * Has a side effect: the first call after a change returns true and stores the new hash, and
     * an immediate second call returns false.
     */
    private fun hasMaterialHashChanged(): Boolean {
        val newHash = computeMaterialHash()
        if (newHash != currentMaterialHash) {
            currentMaterialHash = newHash
            return true
        }
        return false
    }

    /**
     * In auto-cut mode the resolved editor session is passed in; a null session value passes null.
     * Other modes always pass null.
     */
    fun computeMaterialHash(): Int {
        return if (model.isCurrentAutoCutMode) {
            DraftMusicUtils.computeMaterialHash(
                model,
                editPreviewApi.editorState().getValue()
                    ?.let { editorSession -> EditorResolver.resolve(editorSession) }
            )
        } else {
            DraftMusicUtils.computeMaterialHash(model, null)
        }
    }
}
