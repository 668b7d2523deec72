package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.port.`in`.IReplaceMusicDownloadService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

import ui.slot.UISlotComponent

/**
 * [ReplaceMusicPresenter] — manages the replace-music feature in the edit page:
 * downloads the stripped original sound, mutes algorithm slots and keeps the strip state in sync.
 */
class ReplaceMusicPresenter(
    override val diContainer: DiContainer,
    private val hostFragment: SceneHost,
) : UISlotComponent(hostFragment), ReplaceMusicApi, DiContainerOwner {

    /**
     * 10 * 60 * 1000 = 600,000 milliseconds, which is ten minutes.
     */
    companion object {
        const val TIMEOUT_MILLIS = 10 * 60 * 1000L
    }

    //region ── Field Declarations ──────────────────────────────────────────────
    var canUseReplaceMusic = false

    /** Set once the stripped-music download has started. */
    override var isDownloading = false

    //endregion

    //region ── Injected APIs ────────────────────────────────────────────────────
    private val toolbarApi: EditToolbarApi? by lazyApiOrNull(diContainer, EditToolbarApi::class.java, null)
    /**
     * Unlike toolbarApi and the two nullable music APIs, these three are declared non-null, so the
     * code below calls them without null checks.
     */
    private val titleBarApi: TitlebarApi by injectApi(diContainer, TitlebarApi::class.java, null)
    private val editPreviewApi: EditPreviewApi by injectApi(diContainer, EditPreviewApi::class.java, null)
    val editMusicControlApi: EditMusicControlApi? by lazyApiOrNull(diContainer, EditMusicControlApi::class.java, null)
    val musicController: IEditMusicController? by lazyApiOrNull(diContainer, IEditMusicController::class.java, null)
    val model: VideoPublishEditModel by injectApi(diContainer, VideoPublishEditModel::class.java, null)
    //endregion

    /** Deferred music-switch action; run by [restoreState] when no AV music is left. */
    var pendingSwitchMusicCallback: () -> Unit = {}

    /**
     * The banner state starts from StripBannerState(0) and is exposed through the ReplaceMusicApi
     * override.
     */
    override val stripBanner: ObservableState<StripBannerState> = ObservableState(StripBannerState(0))

    /**
     * Each of these three lambdas builds a new config object around this presenter every time it
     * is invoked, rather than reusing one instance.
     */
    override val onConfirm: () -> EditConfigState = { EditConfigState(this) }

    override val onError: () -> ErrorPanelConfig = { ErrorPanelConfig(this) }

    override val onDismiss: () -> DismissConfig = { DismissConfig(this) }

    override val apiComponent: ApiComponent get() = asApi()

    fun asApi(): ReplaceMusicApi { return this }

    /**
     * Called from onCreate. A toolbar click runs restoreState, and title events refresh the add
     * button only while the lifecycle is at least RESUMED.
     */
    private fun observeEvents() {
        toolbarApi?.observeToolbarClick(this) { restoreState() }
        titleBarApi.getTitleEvent().observeWithState(this, Lifecycle.State.RESUMED) { refreshAddButton() }
    }

    /**
     * Reports 0f once from lifecycleScope and returns the Job, so stripAndDownload can cancel it.
     */
    private fun launchProgressJob(onProgressRef: (Float) -> Unit) =
        lifecycleScope.launch { onProgressRef(0f) }

    /**
     * Both branches end with stripEnabled equal to isStripEnabled.
     */
    override fun onMusicStripChanged(isStripEnabled: Boolean) {
        if (isStripEnabled) {
            setState { copy(stripEnabled = true) }
            return
        }
        setState { copy(stripEnabled = false) }
    }

    override fun onPreviewStateChanged(isPreviewing: Boolean) {
        setState { copy(previewing = isPreviewing) }
    }

    /**
     * A null model is ignored. With closePanel, muting waits until restoreState invokes the
     * callback, and any earlier pending callback is overwritten. Otherwise the slots are muted at
     * once.
     */
    override fun scheduleMusicSwitch(newMusicModel: MusicBuzModel?, closePanel: Boolean) {
        if (newMusicModel == null) return
        val switchMusicAction = { muteAlgorithmSlots(newMusicModel) }
        if (closePanel) {
            pendingSwitchMusicCallback = switchMusicAction
            return
        }
        switchMusicAction()
    }

    /**
     * Sets musicTooLong from the server length, the edit model and the local music path, so the
     * flag is cleared again once the length check passes.
     */
    override fun refreshMusicState() {
        val editModel = model
        val musicPath = model.mMusicPath
        if (DraftMusicUtils.isMusicLengthExceeded(model.curMusicServerLength, editModel, musicPath)) {
            setState { copy(musicTooLong = true) }
            return
        }
        setState { copy(musicTooLong = false) }
    }

    /**
     * The editor task runs only when a wrapper exists. The model flags, originSoundAdded and the
     * length check are updated either way.
     */
    override fun onReplaceMusicStripped(strippedPair: Pair<VidFile, MusicBuzModel?>) {
        val editorWrapper = editPreviewApi.getEditorWrapper()
        if (editorWrapper != null) {
            val sound = OriginSoundSource(strippedPair.first.path)
            EditorTaskRunner.runTask(editorWrapper, "veEditor#replaceStrippedOriginSound", editorWrapper.getVEEditor()) { editor ->
                editor.replaceStrippedOriginSound(sound)
            }
        }
        model.replaceMusicModel?.addedStrippedOriginSound = true
        model.replaceMusicModel?.strippedAudioVid = strippedPair.first.vid
        setState { copy(originSoundAdded = true) }
        refreshMusicState()
    }

    /**
     * Marks the NLE slots of the stripped music as muted by the algorithm.
     */
    fun muteAlgorithmSlots(replaceMusicModel: MusicBuzModel) {
        // For example, if the split yields two models and only one has strippedMusic true, only
        // that model's music id is collected, and only slots carrying that id get marked.
        val targetModels = MusicBuzClassifier.splitMusicModels(replaceMusicModel)
        val strippedModels =
            targetModels.filter { it.stripMusicModel?.strippedMusic == true }
        val strippedModelMusicIds =
            strippedModels.mapNotNull { it.music?.getMusicId() }

        // Each step of this chain may be null, and the result is nleEditor.
        val nleEditor = editPreviewApi.getEditorWrapper()?.getVEEditor()?.let { NleModelProvider.getSession(it) }?.nleEditor
        val nLEModel = nleEditor?.LJIIIIZZ()
        // If nLEModel is null, this returns from the whole method, so no slot is marked and LIZJ
        // is not called.
        TimelineQueries.getTracks(nLEModel ?: return)
            ?.flatMap { it.LJIILLIIL() }
            ?.forEach { slot ->
                if (TrackUtils.getMusicId(slot) in strippedModelMusicIds) {
                    // The flag is stored as the string "true" in the slot's extras.
                    slot.setExtra("slot_extra_muted_by_algorithm", "true")
                }
            }

        // Runs once, after every matching slot has been marked.
        nleEditor?.LIZJ()
    }

    /**
     * Returns the stripped audio file paired with the response's music model, or null when there
     * is no replace model, aid, service, response or audio, or when a timeout occurs.
     */
    override suspend fun stripAndDownload(onProgressRef: (Float) -> Unit): Pair<VidFile, MusicBuzModel?>? {
        val progressJob = launchProgressJob(onProgressRef)
        val replaceModel = model.replaceMusicModel ?: return null
        val aid = replaceModel.aid ?: return null
        val impl = pluggableSpi(IReplaceMusicDownloadService::class.java) ?: return null
        isDownloading = true
        try {
            val result = impl.downloadStrippedMusic(aid, model.enterFrom ?: "")
            val response = result?.response
            // A missing audio payload returns null here. The finally block below still cancels the
            // progress job.
            val audio = response?.strippedAudio?.data ?: return null
            // The audio is returned even when these settings block the strippedAudioReady flag.
            if (StripSettings.isStripEnabled() && StripSettings.canStrip(model)) {
                setState { copy(strippedAudioReady = true) }
            }
            return Pair(audio, response.musicModel?.data)
        } catch (e: TimeoutCancellationException) {
            ToolsLog.w(MusicLogger.MODULE, "ReplaceDownloadHelper", "strip&download timeout")
            return null
        } finally {
            progressJob.cancel()
        }
    }

    /**
     * The button is shown only when both checks pass and is hidden otherwise.
     */
    override fun refreshAddButton() {
        if (StripSettings.canStrip(model) && v4.hasReplacedMusic(model)) {
            setState { copy(addButtonVisible = true) }
            return
        }
        setState { copy(addButtonVisible = false) }
    }

    /**
     * Restores a draft that already had the stripped origin sound added. When the settings still
     * allow stripping and a stripped model exists, it queues muting of the model returned by
     * copyModel for restoreState to run.
     */
    override fun onCreate() {
        super.onCreate()
        observeEvents()
        val replaceModel = model.replaceMusicModel
        if (replaceModel != null && replaceModel.addedStrippedOriginSound && StripSettings.isStripEnabled()
            && StripSettings.canStrip(model)
        ) {
            setState { copy(originSoundAdded = true) }
            val audioModel = MusicBuzClassifier.splitMusicModels(model.creativeModel.musicBuzModel)
            val strippedModels = audioModel.filter { it.stripMusicModel?.strippedMusic == true }
            if (strippedModels.isNotEmpty()) {
                val musicModel = MusicBuzModelUtils.copyModel(model.creativeModel.musicBuzModel)
                pendingSwitchMusicCallback = { muteAlgorithmSlots(musicModel) }
            }
        }
    }

    /**
     * In photo creation mode the music state is refreshed immediately. Otherwise the refresh waits
     * for each editor-ready event.
     */
    override fun onStart() {
        val traced = MethodIDManager.LJI(202099)
        super.onStart()

        val restoreMusicStrip = { refreshMusicState() }
        if (PublishEditHelper.isPhotoCreationMode(model)) {
            restoreMusicStrip()
        } else {
            LiveDataUtils.observe(editPreviewApi.getEditorReadyEvent(), this) { restoreMusicStrip() }
        }
        // LJ is called only when the LJI call at the start of onStart returned true.
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    /**
     * Runs the pending callback only when extractAVMusic finds no AV music. The callback is not
     * cleared afterwards, so it can run again on a later call.
     */
    fun restoreState() {
        if (extractAVMusic(model.creativeModel.musicBuzModel) == null) {
            pendingSwitchMusicCallback.invoke()
        }
        val host = hostFragment
        // Navigation happens only when the host is an EditRootScene. The tracking event below is
        // sent on every call.
        if (host is EditRootScene) {
            host.proceedToNextStep(
                shouldShowPublish = false,
                needAnimation = true,
                fromScene = null,
            )
        }

        EventTracker.trackEvent("click_remove_add_music", AwemeLogger.buildParams(model).params)
    }

}
