package app.ui

import androidx.lifecycle.lifecycleScope
import callbacks.ObjectCallback
import callbacks.ObserverCallback
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.experiment.CompileReuseEditPageMixAudioFileExp
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS374S0200000_15
import kotlin.jvm.internal.AwS577S0100000_15
import java.util.NoSuchElementException

class PublishAudioMixReuseComponent(
    override val diContainer: DiContainer,
) : UiComponent(), EditFeatureMarker, DiContainerOwner {

    private var flag: Boolean = false
    private val editModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editMusicApi: EditMusicApi? by DiDelegates.injectOptional(diContainer, EditMusicApi::class.java, null)
    val editVolumeV2Api: EditVolumeV2Api? by DiDelegates.injectOptional(diContainer, EditVolumeV2Api::class.java, null)
    private val editSubtitleApi: EditSubtitleApi? by DiDelegates.injectOptional(diContainer, EditSubtitleApi::class.java, null)
    private val editSecondPageState: EditSecondPageState? by DiDelegates.injectOptional(diContainer, EditSecondPageState::class.java, null)
    val editPreviewApi: EditPreviewApi? by DiDelegates.injectOptional(diContainer, EditPreviewApi::class.java, null)
    private val voiceBeautyApi: IEditAudioVoiceBeautyComponent? by DiDelegates.injectOptional(diContainer, IEditAudioVoiceBeautyComponent::class.java, null)

    override val apiComponent: EditFeatureMarker = this

    private fun reportExtractFailure(result: MixAudioExtractResult<String>) {
        EventTracker.onEvent("studio_edit_audio_mix_file", MapUtilsKt.mutableMapOf(
            Pair("creation_id", editModel.creationId),
            Pair("shoot_way", editModel.mShootWay.orEmpty()),
            Pair("enter_from", editModel.enterFrom.orEmpty()),
            Pair("content_source", ContentInfoUtils.getContentSource(editModel)),
            Pair("error_msg", result.message),
            Pair("is_success", "0")
        ))
    }

    private fun reportExtractSuccess() {
        EventTracker.onEvent("studio_edit_audio_mix_file", MapUtilsKt.mutableMapOf(
            Pair("creation_id", editModel.creationId),
            Pair("shoot_way", editModel.mShootWay.orEmpty()),
            Pair("enter_from", editModel.enterFrom.orEmpty()),
            Pair("content_source", ContentInfoUtils.getContentSource(editModel)),
            Pair("is_success", "1")
        ))
    }

    private fun reportDeleteMixAudio(clearType: AudioMixAction) {
        EventTracker.onEvent("studio_edit_audio_mix_file_delete", MapUtilsKt.mutableMapOf(
            Pair("delete_type", clearType.value),
            Pair("creation_id", editModel.creationId),
            Pair("shoot_way", editModel.mShootWay.orEmpty()),
            Pair("enter_from", editModel.enterFrom.orEmpty()),
            Pair("content_source", ContentInfoUtils.getContentSource(editModel))
        ))
    }

    private fun registerObservers() {
        if (ContentInfoUtils.isPhotoContent(editModel) ||
            (if (editModel.isRecordMode()) (editModel.creativeModel.commonMobModel.originVideoCount > 1) && editModel.creativeModel.commonMobModel.originPhotoCount == 0 else false) ||
            ((if (editModel.isUploadVideo()) (editModel.creativeModel.commonMobModel.originVideoCount > 1) && editModel.creativeModel.commonMobModel.originPhotoCount == 0 else false) ||
             editModel.isDuet() || editModel.isStitchMode())
        ) {
            CreativeLog.logInfo("PublishAudioMixReuseComponent: no support type.")
            return
        }
        if (CameraFeatureFlags.isEnabled()) {
            diContainer.resolve(ComponentRegistry::class.java, null).onComponentReady(CaptionEditPresenter::class.java, AwS577S0100000_15(this, 466))
        } else {
            val presenter = diContainer.resolveOrNull(null, CaptionEditPresenter::class.java)
            if (presenter != null) {
                presenter.getLanguageEnabledLiveData().observe(this, ObserverCallback(this, 135))
            }
        }
    }

    fun removeAndDeleteMixAudioFile(clearType: AudioMixAction) {
        if (editModel.creativeModel.publishModel.editMixAudioFilePath != null) {
            CreativeLog.logInfo("PublishAudioMixReuseComponent: " + "removeAndDeleteMixAudioFile, clearType: ${clearType.value}")
            reportDeleteMixAudio(clearType)
            val currentEditFilePath = editModel.creativeModel.publishModel.editMixAudioFilePath
            editModel.creativeModel.publishModel.editMixAudioFilePath = null
            CoroutineLaunchers.launch(lifecycleScope, CoroutineDispatchers.io, null, DeleteMixAudioFileTask(currentEditFilePath, null), 2)
        }
    }

    override fun onCreate() {
        super.onCreate()
        if (CompileReuseEditPageMixAudioFileExp.config().enable && FeatureFlagHolder.enabled.value) {
            registerObservers()
        } else {
            removeAndDeleteMixAudioFile(AudioMixAction.EXP_CLOSE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        removeAndDeleteMixAudioFile(AudioMixAction.EDIT_ON_DESTROY)
    }

    fun observeLiveEvents() {
        val properties = listOf(
            SecondPageState::editProShow,
            SecondPageState::audioEditShow,
            SecondPageState::autoCutShow,
            SecondPageState::cropPageShow
        )
        val liveEvent = editSecondPageState
        if (liveEvent != null) {
            liveEvent.observe(properties, this, ObjectCallback(this, 136))
        }
        val musicPanelUnit = editMusicApi
        if (musicPanelUnit != null) {
            val pageEvent = musicPanelUnit.getPageEvent()
            if (pageEvent != null) {
                pageEvent.observe(this, ObjectCallback(this, 137))
            }
        }
        val volumeV2Api = editVolumeV2Api
        if (volumeV2Api != null) {
            val progressEvent = volumeV2Api.getProgressEvent()
            if (progressEvent != null) {
                progressEvent.observe(this, ObjectCallback(this, 138))
            }
        }
        val volumeV2ApiForEnabled = editVolumeV2Api
        if (volumeV2ApiForEnabled != null) {
            val enabledEvent = volumeV2ApiForEnabled.getEnabledEvent()
            if (enabledEvent != null) {
                enabledEvent.observe(this, ObjectCallback(this, 139))
            }
        }
        val volumeV2ApiForVisibility = editVolumeV2Api
        if (volumeV2ApiForVisibility != null) {
            val visibilityEvent = volumeV2ApiForVisibility.getVisibilityEvent()
            if (visibilityEvent != null) {
                visibilityEvent.observe(this, ObjectCallback(this, 140))
            }
        }
    }

    fun bindTrackSlots(nleModel: NLEModel) {
        if (AutoPlayGate.isEnabled()) {
            val mainTrack = nleModel.mainTrack
            if (mainTrack != null) {
                for (slot in mainTrack.getSlots()) {
                    val voiceBeauty = voiceBeautyApi
                    if (voiceBeauty != null) {
                        TrackSlotHelper.bindSlot(voiceBeauty, slot)
                    }
                }
            }
        }
    }

    fun onMusicCopyrightChecked(nleModel: NLEModel?, result: Pair<String, Boolean>): Boolean {
        val musicId = result.first
        if (result.second) {
            CreativeLog.logInfo("PublishAudioMixReuseComponent: " + "afterCheckMusicCopyRight, trigger mix audio, musicId: $musicId")
            val sampleRate = CompileReuseEditPageMixAudioFileExp.config().sampleRate
            val bitRate = CompileReuseEditPageMixAudioFileExp.config().bitRate
            val channelCount = CompileReuseEditPageMixAudioFileExp.config().channelCount
            val mixAudioExtractResult: MixAudioExtractResult<String> = try {
                extractAudio(editModel, sampleRate, bitRate, channelCount, nleModel, musicId)
            } catch (e: NoSuchElementException) {
                MixAudioExtractResult(1, e.message ?: "")
            }

            if (mixAudioExtractResult.isFailed()) {
                CreativeLog.logInfo("PublishAudioMixReuseComponent: " + "extractAudio failed, msg: ${mixAudioExtractResult.message}")
                reportExtractFailure(mixAudioExtractResult)
                editModel.creativeModel.publishModel.editMixAudioFilePath = null
            } else {
                CreativeLog.logInfo("PublishAudioMixReuseComponent: " + "extractAudio success, path: ${mixAudioExtractResult.path}")
                reportExtractSuccess()
                editModel.creativeModel.publishModel.editMixAudioFilePath = mixAudioExtractResult.path
            }
        } else {
            CreativeLog.logInfo("PublishAudioMixReuseComponent: " + "musicId:$musicId has no copyright, return")
            return false
        }
        return StringParser.isNotEmpty(editModel.creativeModel.publishModel.editMixAudioFilePath)
    }

    private fun extractAudio(model: VideoPublishEditModel, sampleRate: Int, bitRate: Int, channelCount: Int, nleModel: NLEModel?, musicId: String): MixAudioExtractResult<String> {
        val path = ServiceLocator.get().getToolsService().getPathService().getFilePath(model.creativeInfo, CacheDirectoryType.EDIT_MIX_AUDIO, "mix_audio_file_" + musicId + '_' + System.currentTimeMillis() + ".aac", true)
        CreativeLog.logInfo("PublishAudioMixReuseComponent: extractAudio, sampleRate: $sampleRate, bitRate: $bitRate, channelCount: $channelCount")
        val exportCallback = AFwS242S0000000_15.`get$arr$`(231)
        val audioCallback = AFwS242S0000000_15.`get$arr$`(232)
        // false after the export means the music has no copyright
        val booleanHolder = BooleanHolder()
        booleanHolder.element = true
        val cancelCallback = AwS374S0200000_15(nleModel, booleanHolder, 135)
        val export = NLEExportHelper.exportAudio(
            path,
            requireNotNull(nleModel),
            null,
            exportCallback,
            channelCount,
            bitRate,
            sampleRate,
            audioCallback,
            cancelCallback,
            true
        )
        return when {
            !booleanHolder.element -> MixAudioExtractResult(1, "music has no copyright", path)
            export === NLEError.SUCCESS -> MixAudioExtractResult(0, "", path)
            else -> MixAudioExtractResult(1, "nle error ${export.name}", path)
        }
    }

    companion object
}
