package app.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Implements Photo2StickerView2 while also being the logic component typed on that interface, so
 * the panel callbacks below run on this same instance.
 */
class AudioEditingUIComponent(host: SceneHost6, container: DiContainer) :
    UIGroupLogicComponent<Photo2StickerView2>(host, container),
    Photo2StickerView2 {

    /**
     * These dependencies resolve lazily from the DI container through property delegates. provide
     * is used where a dependency is expected, and provideOrNull where it may be absent, which is
     * why those two are reached through safe calls.
     */
    private val publishEditModel: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    private val voiceChangeApiComponent: AudioEffectPanel by DiProvider.provide(diContainer, AudioEffectPanel::class.java, null)
    private val rootScene: BaseScene3 by DiProvider.provide(diContainer, BaseScene3::class.java, null)
    private val voApiComponent: AudioRecordPresenter by DiProvider.provide(diContainer, AudioRecordPresenter::class.java, null)
    /**
     * Created only in onPanelShow and set back to null in onPanelHide. While it is null,
     * setOnCancelCallback and setOnConfirmCallback do nothing.
     */
    private var controller: BackStackHandler? = null
    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Set true on the first onPanelShow and never reset here, so showTipIfNeeded can inflate the
     * tip only before the panel has ever been shown.
     */
    private var shown = false
    private val showEvent = LiveEvent<Unit>()
    private val hideEvent = LiveEvent<Unit>()
    /**
     * Created as MutableLiveData but exposed as LiveData, so callers of getVisibilityLiveData read
     * it while the show and hide paths cast it back to write.
     */
    private val visibilityLiveData: LiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * observeVisibility keeps each callback at most once, and onDestroy empties the list.
     */
    private val visibilityListeners = ArrayList<(Boolean) -> Unit>()
    private val editPreviewApi: EditPreviewController by DiProvider.provide(diContainer, EditPreviewController::class.java, null)
    private val editSecondPageState: AudioController? by DiProvider.provideOrNull(diContainer, AudioController::class.java, null)
    /**
     * Added to without a duplicate check, so a subscriber registered twice receives each setTitle
     * or showMessage call twice.
     */
    private val subscribers = ArrayList<PathCallback>()
    private val memeAudioCaptionApiComponent: AudioTrackPanel? by DiProvider.provideOrNull(diContainer, AudioTrackPanel::class.java, null)
    /**
     * Stamped in onPanelShow and read by reportStayTime on hide. If a hide comes before any show,
     * the duration is measured from 0.
     */
    private var startTime: Long = 0

    override fun bindScene(host: SceneHost6) {
        createDataComponent("AudioEditingUIComponent") {
            onEntered {
                attachComponent("AudioEditingUIComponent", it)
            }
        }
        attach("AudioEditingUIComponent") { host }
    }

    // Restores the record volume from the dub and audio-record tracks of the draft
    private fun adjustRecordVolume() {
        val voParam = publishEditModel.veAudioRecorderParam
        // Runs only for a draft that has recorder params; otherwise no volume is touched.
        if (voParam != null && isDraft(publishEditModel)) {
            val nleModel = editPreviewApi.draftSessionLiveData().value?.nleModel
            val anyTracks = nleModel?.tracks
            val audioSegments = arrayListOf<NLETrackSlot>()
            // Keeps tracks whose AudioTrackType extra is DUB or AUDIO_RECORD, flattens them to
            // slots, and keeps slots that convert to NLESegmentAudio. A null model or track list
            // leaves audioSegments empty.
            anyTracks?.filter {
                it.getExtra("AudioTrackType") == "DUB" ||
                    it.getExtra("AudioTrackType") == "AUDIO_RECORD"
            }?.flatMap {
                it.LJIILLIIL()
            }?.filter {
                NLESegmentAudio.LJ(it.LJIJJLI()) != null
            }?.let {
                audioSegments.addAll(it)
            }

            // Starts at 0, so when no slot matches, the recorder volume is written as 0.
            var originRecordVolume = 0f
            audioSegments
                .forEach { trackSlot ->
                    val segment = NLESegmentAudio.LJ(trackSlot.LJIJJLI())
                    if (segment != null) {
                        val volume = segment.LJIJI()
                        var recordVolume = volume
                        // A slot carrying volume_before_enhance reports that stored value, falling
                        // back to the live volume if it won't parse. With volume_enhance_rate as
                        // well, the rate is rewritten to the speed factor and the segment gets
                        // factor times stored volume. For example, stored 0.8 with factor 1.5 sets
                        // the segment to 1.2 while 0.8 is recorded.
                        if (trackSlot.hasExtra("volume_before_enhance")) {
                            recordVolume = trackSlot.getExtra("volume_before_enhance").toFloatOrNull() ?: volume
                            if (trackSlot.hasExtra("volume_enhance_rate")) {
                                val speedFactor = getSpeedFactor()
                                trackSlot.setExtra("volume_enhance_rate", speedFactor.toString())
                                segment.LJJIIJZLJL(speedFactor * recordVolume)

                            }
                        }
                        // The loudest slot wins across all matching slots.
                        originRecordVolume = maxOf(originRecordVolume, recordVolume)
                    }
                }
            // Truncates to two decimals through the Int cast: 0.876 becomes 87.6, then 87, then
            // 0.87.
            val recordVolume = ((originRecordVolume * 100).toInt() / 100f)

            // Written back only when the value differs.
            if (voParam.recordVolume != recordVolume) {
                voParam.recordVolume = recordVolume
            }

            // Called on the session's editor after the slot volumes are changed, and only if a
            // session value exists.
            editPreviewApi.draftSessionLiveData().value?.let {
                it.editorSession?.editor?.LIZJ()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The volume restore happens once, when the component is created.
        adjustRecordVolume()
    }

    override fun onDestroy() {
        super.onDestroy()
        visibilityListeners.clear()
    }

    override fun observeVisibility(callback: (Boolean) -> Unit) {
        // contains compares by equality, so the same lambda instance is registered once.
        if (!visibilityListeners.contains(callback)) {
            visibilityListeners.add(callback)
        }
    }

    override fun onPanelShow() {
                startTime = System.currentTimeMillis()
        // A BackStackHandler is built only when the root scene implements KeyEventListener.
        rootScene.takeIf { it is KeyEventListener }?.apply {
            controller = BackStackHandler(this as KeyEventListener)
        }
        shown = true
        show()
        (visibilityLiveData as MutableLiveData<Boolean>).value = true
        visibilityListeners.forEach {
            it.invoke(true)
        }
        // Passes true as the first argument on show and false on hide, with the remaining
        // arguments unchanged.
        memeAudioCaptionApiComponent?.updateState(true, true, true, "", true)
        val (videoCnt, picCnt) = getMediaCounts(publishEditModel)
        val pathParams = EventParamsBuilder().apply {
            putString("content_source", publishEditModel.getContentSourceType())
            putString("enter_from", "video_edit_page")
            putString("shoot_way", publishEditModel.mShootWay)
            putString("creation_id", publishEditModel.creationId)
            putString("content_type", publishEditModel.getContentTypeStr())
            putString("shoot_tab_name", publishEditModel.getShootModeName())
            // In this builder putInt takes the value first and the key second, the reverse of
            // putString.
            putInt(picCnt, "pic_cnt")
            putInt(videoCnt, "video_cnt")
            putString("enter_dm", publishEditModel.creativeModel.initialModel.dmCameraModel.enterDM)
            putString("edit_tab_entrance", publishEditModel.getEditTabEntrance())
            putString("editorpro_click_from", publishEditModel.clickFrom)
            CreativeEventHelper.fillCreativeParams(publishEditModel.creativeModel, this)
        }

        reportEditEntry(publishEditModel, pathParams)
        reportImageEditEntry(publishEditModel, pathParams)
        // Added after the entry reports run. Pic-frame or single-image edits then write pic_cnt as
        // 1 and content_type as multi_photo again, after their earlier values.
        pathParams.putInt(
            if (publishEditModel.isPicFrameEdit || publishEditModel.isSingleImageEdit) 1 else 0,
            "is_pic_frame_single_pic_edit"
        )
        if (publishEditModel.isPicFrameEdit || publishEditModel.isSingleImageEdit) {
            pathParams.putInt(1, "pic_cnt")
            pathParams.putString("content_type", "multi_photo")
        }
        // live_pic_cnt is included only when positive.
        if (publishEditModel.creativeModel.imageEditModel.livePicCnt > 0) {
            pathParams.putInt(publishEditModel.creativeModel.imageEditModel.livePicCnt, "live_pic_cnt")
        }
        reportShootTab(publishEditModel, pathParams)

        // Fired only after every parameter is set, followed by the second-page show event.
        trackEventAll("click_audio_editing", pathParams.params)
        editSecondPageState?.dispatchEvent { StateEvent.InvokeSecondPageShow }
    }

    override fun onOffsetChanged(from: Float, to: Float) {}

    override fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onPanelHide() {
        // Drops pending cancel callbacks and reports the preview target as detached before the
        // handler is discarded.
        controller?.apply {
            cancelCallbacks.clear()
            host.onPreviewDetached(previewTarget)
        }
        controller = null
        hide()
        (visibilityLiveData as MutableLiveData<Boolean>).value = false
        visibilityListeners.forEach {
            it.invoke(false)
        }
        memeAudioCaptionApiComponent?.updateState(false, true, true, "", true)
        editSecondPageState?.dispatchEvent { StateEvent.InvokeSecondPageDismiss }
        // Duration runs from the last show. Afterwards, audio is enabled on the preview only when
        // it is a VideoPublishEditView and the recorder params report a recording.
        reportStayTime(startTime)

        (editPreviewApi as? VideoPublishEditView)?.setEnableAudio(publishEditModel.veAudioRecorderParam?.hasRecord() == true)
    }

    override fun prepareVoApi() {
        voApiComponent.resetRecordState()
    }

    override fun setOnDismissCallback(action: () -> Unit) {
        onDismissCallback = action
    }

    override fun setOnCancelCallback(action: () -> Unit) {
        // Pushed onto the handler's cancel stack once per action, and ignored when no handler
        // exists.
        controller?.let {
            if (!it.cancelCallbacks.contains(action)) {
                it.cancelCallbacks.push(action)
            }
        }
    }

    override fun invokeDismissCallback() {
        onDismissCallback?.invoke()
    }

    override fun getSceneLayoutId() = R.layout.esh

    override fun getVisibilityLiveData(): LiveData<Boolean> {
        return visibilityLiveData
    }

    override fun setStickerSelectedListener(subscriber: PathCallback) {
        subscribers.add(subscriber)
    }

    override fun getShowEvent(): LiveEvent<Unit> {
        return showEvent
    }

    override fun getHideEvent(): LiveEvent<Unit> {
        return hideEvent
    }

    /**
     * Takes the confirmed action off the cancel stack, so it is no longer held there as a pending
     * cancel.
     */
    override fun setOnConfirmCallback(action: () -> Unit) {
        controller?.let {
            if (it.cancelCallbacks.contains(action)) {
                it.cancelCallbacks.remove(action)
            }
        }
    }

    /**
     * Removes one occurrence of a subscriber added through setStickerSelectedListener.
     */
    override fun setEffectListener(subscriber: PathCallback) {
        subscribers.remove(subscriber)
    }

    override fun showTipIfNeeded(context: Context) {
        // Inflates the tip only while enabled and before the panel has first been shown.
        if (isEnabled() && !shown) {
            ViewInflater.inflate(
                context,
                R.layout.esm,
            )
        }
    }

    override fun setTitle(title: String) {
        // Forwards the title to each subscriber's onError, whereas showMessage forwards to onInfo.
        subscribers.forEach {
            it.onError(title)
        }
    }

    override fun showMessage(message: String) {
        subscribers.forEach {
            it.onInfo(message)
        }
    }

    override fun onEditModelChanged(
        editPreview: EditPreviewController,
        editModel: VideoPublishEditModel,
    ) {
        // The new preview and model arguments are not read; any edit-model change just releases
        // the voice-change component.
        voiceChangeApiComponent.release()
    }

    /**
     * Reports milliseconds elapsed since the given start time under a fixed voice filter panel
     * source.
     */
    fun reportStayTime(startTime:Long){
        EventParamsBuilder().apply {
            putLong(System.currentTimeMillis() - startTime, "duration")
            putString("enter_from", "voice filter panel")
            putString("creation_id", publishEditModel.creationId)
            putString("shoot_way", publishEditModel.mShootWay)
        }.run {
            trackEventAll("stay_time", params)
        }
    }
}
