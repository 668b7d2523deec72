/*
 * Drives the voice-change panel of the video editor. It builds the VoiceChangePanel2 scene, keeps
 * the scene's duration slider and UI state in step with the editor's preview state, and forwards
 * seek, pause and resume calls to the injected voice playback control. onCreate wires listeners
 * that call refreshPanelState when the recorder parameters change, when the audio effect component
 * becomes ready, or when a panel text event names this panel or the record panel. Panel state
 * comes from the NLE model, chiefly whether a non-empty dub track exists. The presenter field is
 * set only when the scenes provider runs, so methods that use the scene need that to have happened
 * first.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Serves as both the presenter base and its own VoicePanelComponent, so callers reach
 * canSwitchVoice and the panel hooks through this one object.
 */
class AudioRecordController2(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    val panelManager: PanelEventDispatcher,
) : BasePresenter5<
        VoicePanelComponent,
        VoiceChangePanel2,
        VoiceChangeSceneStates,
        CallbackHolder18,
    >(sceneHost, diContainer, panelManager),
    VoicePanelComponent {

    /**
     * Same text that RecordPanelTextListener.onAltText matches before calling refreshPanelState.
     */
    override val panelName = "ae_voiceChange"

    /**
     * Returns the stored provider, whose lambda also assigns presenter, so each scene it creates
     * becomes the current one.
     */
    override fun createScenesProvider(): () -> VoiceChangePanel2 = scenesProvider

    override fun createStatesProvider(): () -> VoiceChangeSceneStates = {
        VoiceChangeSceneStates()
    }

    override fun createViewModelProvider(): (() -> CallbackHolder18)? = {
        CallbackHolder18()
    }

    /**
     * Lateinit, so reading it before the scenes provider has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: VoiceChangePanel2

    override fun canSwitchVoice() =
        presenter.panel.isCanChange()

    override fun onPanelHidden() {
        hide()
    }

    override fun show() {
        super.show()
    }

    /**
     * Runs on each show: it pauses the other playback component, resyncs the slider max, refreshes
     * the original-sound flag and rewinds voice playback to 0.
     */
    override fun onPanelShown() {
        show()
        voApiComponent.pausePlayback()

        // The panel's slider must follow the current video duration.
        val currentState = editPreviewApi.editorStateData.value
        // Compares the slider's max, falling back to the scene's own editor duration and then 0,
        // with the editor duration; a null editor state counts as changed. Example: a max of 8000
        // against a duration of 9000 counts as changed.
        val durationChanged = currentState == null || presenter.let {
            it.volumeSlider?.max ?: it.editPreviewApi.editorStateData.value?.duration ?: 0
        } != currentState.duration
        if (durationChanged) {
            stateHolder.updateDuration.post(true)
            // Read again here; if the state was null above, this is null too, so the slider keeps
            // its max and only the updateDuration event is posted.
            val duration = editPreviewApi.editorStateData.value?.duration
            val slider = presenter.volumeSlider
            if (slider != null && duration != null) {
                slider.max = duration
            }
        }
        enqueueState {
            copy(needOriginalSoundState = hasDubTrack())
        }
        voicePlayControl.seekTo(0L, "")
        // The listener is added on the first show only.
        if (!playerListenerAdded) {
            voicePlayControl.addPlayerListener(VoicePlayListener(this))
            playerListenerAdded = true
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Lets text events for this panel and the record panel refresh the panel state.
        panelManager.addListener(RecordPanelTextListener(this))

        // EffectTaskListener either releases action guards at once or holds them, depending on
        // canSwitchVoice.
        stateHolder.actionGuardRegistry.addTaskListener(EffectTaskListener(this))

        stateHolder.currentRecorderParam.observe(this) {
            refreshPanelState()
        }

        voiceChangeApiComponent.observeReady {
            refreshPanelState()
        }

        voiceChangeApiComponent.setErrorCallback { _, _, _ ->
        }
    }

    /**
     * A pending effect is committed before the action runs, so the action sees it applied.
     */
    override fun onBeforeAction(action: () -> Unit) {
        presenter.let {
            if (it.pendingEffect != null) {
                it.commitEffect()
            }
        }
        action()
    }

    /**
     * If there is no editor state, block is skipped; a null session makes requireNotNull throw
     * IllegalArgumentException before the commit.
     */
    override fun pausePlaybackThen(block: () -> Unit) {
        presenter.stopPlaying()
        val state = editPreviewApi.editorStateData.value ?: return
        val session = requireNotNull(state.session)
        session.editor.commit()
        block()
    }

    override fun onSceneCleared() {}

    val editPreviewApi: EditPreviewApi2 by diContainer.inject(EditPreviewApi2::class.java, null)

    /**
     * In mode 3 the record panel opens only from the confirm dialog's callback; other modes open
     * it at once. The click is tracked in both cases.
     */
    fun openVoiceEditor(context: Context) {
        reportClickAddRecord()

        if (presenter.mode == 3) {
            CreativeEditDialogs.showConfirmDialog(context, publishEditModel) {
                openRecordPanel()
            }
        } else {
            openRecordPanel()
        }
    }

    fun openVolumePanel(context: Context) {
        panelManager.notifyPanelEvent("ae_volume")
        EventTracker.trackEventAll(
            "edit_volume",
            EventParams().apply {
                putString("creation_id", publishEditModel.creationId)
                putString("enter_from", "video_edit_page")
                putString("shoot_way", publishEditModel.mShootWay)
                putString("content_source", ContentTypeHelper.getContentSource(publishEditModel))
                putString("content_type", ContentTypeHelper.getContentType(publishEditModel))
                putString(
                    "enter_method",
                    "click_audio_editing_panel"
                )
            }.params
        )
    }

    val publishEditModel: VideoPublishEditModel by diContainer.inject(VideoPublishEditModel::class.java, null)
    private val voicePlayControl: VoicePlayControlApi by diContainer.inject(VoicePlayControlApi::class.java, null)
    private var playerListenerAdded = false
    /**
     * Taken from editPreviewApi on first use and kept afterwards.
     */
    private val nleEditor: NLEEditor by lazy {
        editPreviewApi.nleEditor
    }

    fun updateProgress(current: Int) {
        stateHolder.curPointEvent.post(current)
    }

    /**
     * Multiplies by 1000, so 5 becomes 5000. A drag seeks with seekTo; otherwise seekToPaused is
     * used.
     */
    fun seekVoice(current: Int, dragging: Boolean) {
        if (dragging) {
            voicePlayControl.seekTo(1000L * current, "")
        } else {
            voicePlayControl.seekToPaused(1000L * current, "")
        }
    }

    /**
     * Unlike seekVoice, the value is passed unscaled, together with the caller's tag.
     */
    fun seekVoiceMs(progress: Int, tag: String) {
        voicePlayControl.seekTo(progress.toLong(), tag)
    }

    fun pausePlayback() {
        voicePlayControl.pause("")
    }

    /**
     * && binds tighter than ||, so this reads as (toolbar enabled and an audio segment present) or
     * a dub track or a style conversion; either of the last two is enough on its own.
     */
    private fun needRefreshPanel(): Boolean {
        return RecordToolbarState.resolveToolbarState(publishEditModel, null, false).toolbarEnabled && (DubUtil.hasAudioSegment(
            editPreviewApi.editorStateData.value?.nleModel
        )) ||
                hasDubTrack() || PublishEditHelper2.hasStyleConversion(publishEditModel)
    }

    private fun hasDubTrack(): Boolean {
        // A null model from LJIIIIZZ counts as having no dub track.
        val model = nleEditor.LJIIIIZZ() ?: return false
        // Last audio track tagged as a dub recording
        val track = model.tracks.lastOrNull { it.getExtra("AudioTrackType") == "DUB" }
        return track != null && track.LJIILLIIL().size > 0
    }

    private fun hasSelectedVoice(): Boolean {
        // -1 means nothing is selected in the panel.
        return presenter.panel.selectedIndex != -1
    }

    /**
     * Posts the panel's current effect, or null if there is none, before switching to ae_record
     * and tracking the entry.
     */
    fun openRecordPanel() {
        stateHolder.voiceChangeEffect.post(presenter.panel.currentEffect?.effect)
        panelManager.notifyPanelEvent("ae_record")
        reportEnterRecordPanel()
    }

    private fun reportClickAddRecord() {
        val uiMode = presenter.mode
        EventTracker.trackEventAll(
            "click_add_record",
            EventParams().apply {
                putString("creation_id", publishEditModel.creationId)
                putString("shoot_way", publishEditModel.mShootWay)
                putString("enter_from", "video_edit_page")
                putString("content_source", ContentTypeHelper.getContentSource(publishEditModel))
                putString("content_type", ContentTypeHelper.getContentType(publishEditModel))
                // is_voice_effect is 1 only when the mode is 1, else 0.
                putInt(if (uiMode == 1) 1 else 0, "is_voice_effect")
            }.params
        )
    }

    private fun reportEnterRecordPanel() {
        val uiMode = presenter.mode
        EventTracker.trackEventAll(
            "enter_record_panel",
            EventParams().apply {
                putString("creation_id", publishEditModel.creationId)
                putString("shoot_way", publishEditModel.mShootWay)
                putString("enter_from", "video_edit_page")
                putString("content_source", ContentTypeHelper.getContentSource(publishEditModel))
                putString("content_type", ContentTypeHelper.getContentType(publishEditModel))
                putInt(if (uiMode == 1) 1 else 0, "is_voice_effect")
            }.params
        )
    }

    /**
     * Queued by EffectTaskListener as a guard task: it requests a duration update, enables the
     * voice control, then stops it.
     */
    fun prepareForPlayback() {
        stateHolder.updateDuration.post(true)
        voicePlayControl.setEnabled(true)
        voicePlayControl.stopWithTag("")
    }

    fun applyEffectSelection() {
        val scene = presenter
        // Returns without change when no effect item is selected.
        val effect = scene.selectedEffectItem?.effect ?: return
        scene.clearEffectState()
        // Effects that DubUtil.canVoiceChange rejects reset the scene; the rest start recording on
        // the audio effect panel.
        if (!DubUtil.canVoiceChange(effect)) {
            scene.resetState()
        } else {
            scene.audioEffectPanel.startRecording()
        }
    }

    fun isPlaying(): Boolean {
        return voicePlayControl.isPlaying()
    }

    fun refreshPanelState() {
        val needRefresh = needRefreshPanel()
        // The original-sound flag needs a dub track and no style conversion; both fields change in
        // one copy.
        val needOriginalSound = hasDubTrack() && !PublishEditHelper2.hasStyleConversion(publishEditModel)
        enqueueState {
            copy(
                showBackBtn = needRefresh,
                needOriginalSoundState = needOriginalSound,
            )
        }
    }

    fun setVoicePlaying(isPlaying: Boolean) {
        if (isPlaying) {
            voicePlayControl.resume("")
        } else {
            voicePlayControl.pause("")
        }
    }

    private val voiceChangeApiComponent: AudioEffectPanel by diContainer.inject(AudioEffectPanel::class.java, null)
    private val voApiComponent: AudioRecordPresenter by diContainer.inject(AudioRecordPresenter::class.java, null)

    /**
     * Each call makes a new scene and stores it in presenter.
     */
    private val scenesProvider: () -> VoiceChangePanel2 = {
        VoiceChangePanel2().also { presenter = it }
    }
}
