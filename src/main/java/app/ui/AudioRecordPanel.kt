/*
 * Drives a voice-over recording panel. On start it shows the panel, wires the seek-bar state and
 * record callback into the voice-over component, loads waveform points for the original audio, and
 * publishes recorder parameters and the original-sound flag into scene state wrapped in
 * ConsumeOnce. On stop it detaches its listeners and clears the current text. Recording parameters
 * are kept as a current snapshot and an old snapshot. The commit, check and discard paths compare
 * or apply these two snapshots, then run the caller's continuation once the voice-over component
 * reports back. Playback is paused on panel lifecycle callbacks, on seek-bar pause and stop
 * events, and before recording starts.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioRecordPanel(sceneHost: SceneHost, override val diContainer: DiContainer, val panelRegistry: PanelEventDispatcher) : BasePresenter<Component, RecordSceneFragment, StickerStateData, MusicPanelPresenter>(sceneHost, diContainer, panelRegistry), Component {

    /**
     * 配音面板参数
     */
    var curRecordParam: AudioRecorderParam? = null

    /**
     * Only tested for non-null in commitRecordParamChange, and no change is committed while it is
     * null.
     */
    var effect: Effect? = null

    /**
     * 配音面板旧录制参数
     */
    var oldRecordParam: AudioRecorderParam? = null

    var pendingRecordParam: AudioRecorderParam? = null

    /**
     * 是否可见
     */
    var isShow = false

    var audioInfo: HookedSimpleDialog? = null

    /**
     * 页面状态信息
     */
    lateinit var recordState: RecordSceneFragment

    val editPreviewApi: EditPreviewApi by DiInjector.inject(diContainer, EditPreviewApi::class.java, null)

    /**
     * edit model
     */
    val publishEditModel: VideoPublishEditModel by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)

    val voicePlayControl: VoicePlayControlApiComponent by DiInjector.inject(diContainer, VoicePlayControlApiComponent::class.java, null)

    /**
     * EditText Adapter Api
     */
    val editTextAdapterApi: EditTextAdapterApi? by DiInjector.injectOptional(diContainer, EditTextAdapterApi::class.java, null)

    val voApiComponent: VOApiComponent by DiInjector.inject(diContainer, VOApiComponent::class.java, null)

    /**
     * Volume Api
     */
    private val editVolumeV2Api: EditVolumeV2Api? by DiInjector.injectOptional(diContainer, EditVolumeV2Api::class.java, null)

    private val voiceChangeUIComponent: VoiceChangeUIComponent by DiInjector.inject(diContainer, VoiceChangeUIComponent::class.java, null)

    /**
     * 录制状态
     */
    var recordStatus = RecordStatus.IDLE

    /**
     * Resolved from the dispatcher the first time a dub-track check runs.
     */
    private val nleEditor: NLEEditor by lazy { panelRegistry.nleEditor }

    /**
     * 当前录音状态
     */
    val recordSceneState: RecordSeekBarPresenter by lazy { RecordSeekBarPresenter() }

    val editAutoSaveDraftApi: EditAutoSaveDraftApi? by DiInjector.injectOptional(diContainer, EditAutoSaveDraftApi::class.java, null)

    /**
     * 正在录制文字
     */
    var currentText = ""

    /**
     * Filled once by fetchWavePointsIfEmpty. While it is non-empty it is re-published instead of
     * being recomputed.
     */
    var wavePoints: List<Pair<Long, Float>> = mutableListOf()

    /**
     * Registered under the panel name in onStart and removed in onStop, so panel lifecycle events
     * pause playback only while the panel is shown.
     */
    private val panelCallback: () -> Unit = {
        pausePlay()
    }

    private val stateFactory: () -> RecordSceneFragment = {
        RecordSceneFragment()
    }

    /**
     * A single instance is kept so the same object can be removed from the preview listeners in
     * onStop.
     */
    private val recordPanelListener = RecordPanelListener(this)

    private fun hasRecordParamChanged(): Boolean {
        " oldRecordParam == ${oldRecordParam == null} , needOriginalSound = ${curRecordParam?.needOriginalSound}"
        // With no old snapshot there is nothing to compare, so the result is false. A null current
        // snapshot also yields false.
        val oldParam = oldRecordParam ?: return false
        // The comparison uses the live original-sound setting taken from the volume API and the
        // edit model.
        return curRecordParam?.hasChange(oldParam, OriginalSoundHelper.isOriginalSoundOn(editVolumeV2Api, publishEditModel)) ?: false
    }

    private fun hasDubTrack(): Boolean {
        val nleModel = nleEditor.LJIIIIZZ() ?: return false
        // Only the last track tagged as dub is looked at
        val nleTrack = nleModel.tracks.lastOrNull { it.getExtra("AudioTrackType") == "DUB" }
        // A dub track counts as present only if the collection returned by LJIILLIIL is non-empty.
        return nleTrack != null && nleTrack.LJIILLIIL().size > 0
    }

    private fun isOriginalSoundEnabled(): Boolean {
        // The cast fails unless the stored state is a ConsumeOnce whose value is a Boolean.
        return (getState(RecordSceneStates::needOriginalSoundState).getValue() as ConsumeOnce<*>).value as Boolean
    }

    private fun bindRecordState() {
        voApiComponent.setRecordCallback(DefaultRecordCallback())
        voApiComponent.setSeekBarState(recordSceneState)
    }

    fun syncSceneState() {
        // recordState is lateinit, so this throws if it is called before the fragment state is
        // assigned.
        recordSceneState.seekController = recordState.waveView
    }

    override fun getPanelStateFactory(): () -> MusicPanelPresenter {
        return {
            MusicPanelPresenter()
        }
    }

    fun getRecordParam(): AudioRecorderParam {
        if (curRecordParam == null) {
            // The snapshot copies the component's current parameters, so later edits made through
            // the component can be compared against it.
            curRecordParam = AudioRecorderParam().apply { copyFrom(voApiComponent.getCurrentRecorderParam()) }
        }
        " getRecordParam curRecordParam?.needOriginalSound = ${curRecordParam?.needOriginalSound}"
        return curRecordParam ?: AudioRecorderParam()
    }

    /**
     * Re-reads the original-sound flag from the volume settings and pushes it into scene state,
     * the component's recorder parameters and the current snapshot. It runs on cancel events.
     */
    fun applyOriginalSoundState() {
        val isOriginalSoundOn = OriginalSoundHelper.isOriginalSoundOn(editVolumeV2Api, publishEditModel)
        setState {
            copy(needOriginalSoundState = ConsumeOnce(isOriginalSoundOn))
        }
        voApiComponent.getRecorderParam().apply {
            needOriginalSound = (isOriginalSoundOn)
            voApiComponent.setRecorderParam(this)
            // Only the current snapshot is updated here, and oldRecordParam keeps its value.
            curRecordParam?.needOriginalSound = (isOriginalSoundOn)
        }
    }

    fun resetRecordPosition() {
        // Passing null for both values drops any stored seek point.
        recordSceneState.setSeekPoint(null, null)
    }

    override fun onStart() {
        show()
        bindRecordState()
        // When nothing is cached, the waveform loads on an IO coroutine, so its state update can
        // arrive after the later updates in this method.
        this.fetchWavePointsIfEmpty()
        voicePlayControl.addPreviewListener(recordPanelListener)
        setState {
            // getRecordParam makes a snapshot on first open. Otherwise it returns the snapshot
            // still held from earlier.
            copy(audioRecorderParam = ConsumeOnce(getRecordParam()))
        }
        this.isShow = true
        panelRegistry.addLifecycleCallback(getPanelName(), panelCallback)
        pauseVoicePlay()
        setState {
            // Re-publishes the flag already held in state rather than reading it from the volume
            // settings.
            copy(needOriginalSoundState = ConsumeOnce(isOriginalSoundEnabled()))
        }
    }

    override fun onStop() {
        hide()
        this.isShow = false
        panelRegistry.removeLifecycleCallback(panelCallback)
        voicePlayControl.removePreviewListener(recordPanelListener)
        // The recorded text does not survive closing the panel.
        currentText = ""
    }

    /**
     * 检查是否音效相关修改
     */
    override fun hasOriginalSoundChanged(): Boolean {
        return hasRecordParamChanged()
    }

    fun resetVoicePlayback() {
        voicePlayControl.resume("")
    }

    fun isRecordStatusActive() = recordStatus != RecordStatus.IDLE

    override fun getStateFactory(): () -> RecordSceneFragment {
        return stateFactory
    }

    fun isRecordAvailable(): Boolean {
        // A missing flags value allows recording.
        val flags = getEditViewModel().getRecordFlags().getValue() as Int? ?: return true
        // Bits 7..9 hold the record type, bits from 10 up select which types block recording
        val type = flags shr 7 and 7
        // For example, flags 384 gives type 3 and 384 shr 10 = 0, so recording is blocked. Flags
        // 1408 also gives type 3, but 1408 shr 10 = 1, so recording is allowed.
        return if (flags shr 10 == 0) {
            type != 1 && type != 2 && type != 3
        } else {
            type != 1 && type != 2
        }
    }

    fun fetchWavePointsIfEmpty() {
        // A cached waveform is wrapped in a new ConsumeOnce on every open, so observers receive it
        // again.
        if (wavePoints.isNotEmpty()) {
            setState {
                copy(originWavePoints = ConsumeOnce(wavePoints))
            }
            return
        }

        // The scope is created here and is not tied to the panel's lifecycle. wavePoints is
        // assigned from this IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val file = publishEditModel.getOrCreateOriVoiceFile()
            wavePoints = getWavePointsFromverticalWaveform(file.absolutePath, 2)

            setState {
                copy(originWavePoints = ConsumeOnce(wavePoints))
            }
        }
    }

    fun commitRecordParamChange(): Boolean {
        // A change is committed only while the panel is shown, an effect is set and the edit model
        // has a non-empty dub track.
        if (isShow && effect != null && hasDubTrack()) {
            val oldRecorderParam = curRecordParam ?: return false
            // Compares the snapshot with the component's live parameters, passing true for the
            // original-sound argument.
            if (oldRecorderParam.hasChange(voApiComponent.getRecorderParam(), true)) {
                getEditViewModel().getVolumeEditState().updateRecorderParam(voApiComponent.getRecorderParam())
                // A fresh copy becomes the new snapshot, so a second call with no further edits
                // returns false.
                curRecordParam = AudioRecorderParam().apply { copyFrom(voApiComponent.getRecorderParam()) }
                return true
            }
        }
        return false
    }

    fun isRecording() = voApiComponent.isRecording()

    fun pauseThenRefresh() {
        pauseThenApply {
            syncSceneState()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Seek-bar pause and stop events both pause voice playback.
        recordSceneState.pausedEvent.observe(this) {
            pausePlay()
        }
        recordSceneState.stopEvent.observe(this) {
            pauseVoicePlay()
        }
        panelRegistry.addListener(PanelEventListener(this))
        getEditViewModel().getSceneEvents().addObserver(SceneChangeObserver(this))
        getEditViewModel().getVideoChangedEvent().observe(this) {
            syncSceneState()
        }
        getEditViewModel().getCancelEvent().observe(this) {
            // A cancel restores the original-sound flag from the volume settings.
            applyOriginalSoundState()
        }
    }

    fun pausePlay() {
        voicePlayControl.pause("")
    }

    override fun getRecordPanelFactory(): () -> StickerStateData {
        return {
            StickerStateData()
        }
    }

    fun pauseVoicePlay() {
        voicePlayControl.pause("")
    }

    /**
     * Pauses playback, then starts a voice record with the stored original-sound flag. resume runs
     * only from the last callback passed to startVoiceRecord.
     */
    private fun pauseThenApply(resume: () -> Unit) {
        pausePlay()
        val needOriginalSound = isOriginalSoundEnabled()
        voApiComponent.startVoiceRecord(
            needOriginalSound,
            null,
            {},
            {},
            {
                resume()
            }
        )
    }

    override fun checkRecordParamAndRun(resume: () -> Unit) {
        val oldRecordParam = oldRecordParam
        val curRecordParam = curRecordParam
        // With both snapshots present, resume runs after prepareRecordCallback re-applies them.
        // Otherwise resume waits for the component's finish callback.
        if (oldRecordParam != null && curRecordParam != null) {
            prepareRecordCallback {
                resume.invoke()
            }
            return
        }
        voApiComponent.setFinishCallback {
            resume.invoke()
        }
        // Clearing both snapshots makes the next getRecordParam take a fresh copy.
        this.oldRecordParam = null
        this.curRecordParam = null
    }

    override fun discardRecordParam(resume: () -> Unit) {
        // A preview starts with the stored original-sound flag before both snapshots are dropped.
        // resume is attached afterwards as a record callback.
        this.startPreview(isOriginalSoundEnabled(), null, {}, {})
        oldRecordParam = null
        curRecordParam = null
        voApiComponent.addRecordCallback {
            resume.invoke()
        }
    }

    fun notifyProgressChange(progress: Int) {
        setState { copy(panelState = progress) }
    }

    fun seekToPosition(position: Int) {
        if (isRecording()) {
            val state = recordSceneState
            // With no seek controller the index is -1, so the raw position is stored as the seek
            // point.
            val index = state.run { seekController?.findIndex(position, seekPoint) ?: -1 }
            if (index == -1) {
                recordSceneState.setSeekPoint(null, position)
            } else {
                recordSceneState.setSeekPoint(null, index)
            }
        } else {
            this.resetRecordPosition()
        }
        val state = recordSceneState
        // Negative positions become 0, larger ones are capped at the duration
        var progress = position.toLong()
        // With a duration of 5000, position 7000 becomes 5000 and position -20 becomes 0.
        if (progress >= 0L) {
            if (progress > state.duration) {
                progress = state.duration
            }
        } else {
            progress = 0L
        }
        state.progress = progress
    }

    /**
     * 设置当前录音状态
     */
    fun setRecordStatus(status: RecordStatus) {
        this.recordStatus = status
    }

    fun updateWithCertificate(certificate: Cert?) {
        // Finishes the record with no-op callbacks, then notifies the voice-change UI.
        voApiComponent.finishRecord({}, {}, certificate)
        voiceChangeUIComponent.onRecordFinished()
    }

    override fun prepareRecordCallback(resume: () -> Unit) {
        // Any existing record is cleared before the old and current parameters are applied.
        voApiComponent.clearRecord()

        val oldRecordParam = oldRecordParam
        val curRecordParam = curRecordParam
        if (oldRecordParam != null && curRecordParam != null) {
            // With both snapshots present, resume runs only from the component's callback.
            // Otherwise it runs at once.
            voApiComponent.applyRecordParams(oldRecordParam, curRecordParam) {
                resume.invoke()
            }
            return
        }
        resume.invoke()
    }

    fun setOriginalSoundEnabled(enabled: Boolean) {
        editVolumeV2Api?.setLayoutFlags(enabled, false, true)

        setState {
            copy(needOriginalSoundState = ConsumeOnce(enabled))
        }

        // Unlike applyOriginalSoundState, this leaves the current snapshot's flag as it was.
        voApiComponent.getRecorderParam().apply {
            needOriginalSound = enabled
            voApiComponent.setRecorderParam(this)
        }
        EventParams().apply {
            putString("creation_id", publishEditModel.getCreationId())
            putString("content_source", PublishEditHelper.getContentSourceType(publishEditModel))
            putString("content_type", PublishEditHelper.getContentTypeStr(publishEditModel))
            putString("enter_from", "video_edit_page")
            putString("shoot_way", publishEditModel.mShootWay)
            // The status is 1 when enabled and 0 when disabled.
            putInt(if (enabled) 1 else 0, "status")
            putString("enter_method", "click_audio_editing_panel")
            EventTracker.trackEvent("click_original_sound", params)
        }
    }

    fun setVoiceText(certificate: Cert?, audioText: String) {
        // The existing record is deleted first. Empty text leaves the record path unset.
        voApiComponent.deleteRecord(certificate) {}
        if (audioText.isNotEmpty()) {
            voApiComponent.setRecordPath(audioText)
        }
    }

    fun setVoiceVolume(volume: Float, isRecordVolume: Boolean) {
        // The flag decides whether the volume goes to the recorded voice or to the original sound.
        if (isRecordVolume) {
            voicePlayControl.setRecordVolume(volume, "")
            return
        }
        voicePlayControl.setOriginalVolume(volume, "")
    }

    private fun startPreview(allowMuxIn: Boolean, certificate: Cert?, previewComplete: () -> Unit, onProgressChanged: (Boolean) -> Unit) {
        voApiComponent.startPreview(allowMuxIn, certificate, previewComplete, onProgressChanged)
    }

    fun startRecord(
        override: Boolean,
        previewTime: Int,
        certificate: Cert?,
        audioPath: String,
    ) {
        // Kept until onStop clears it.
        currentText = audioPath
        voApiComponent.startRecordWithCert(override, previewTime, certificate, {
            // The seek bar is re-synced from the first callback.
            syncSceneState()
        }, {})
        if (audioPath.isNotEmpty()) {
            voApiComponent.setAudioPath(audioPath)
        }
    }

    override fun onPanelRefresh() {
    }

    /**
     * This name is the key used when the lifecycle callback is registered in onStart.
     */
    override fun getPanelName(): String = "ae_record"

    fun onPanelIdle() {
    }
}
