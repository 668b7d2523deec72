/*
 * Runs voice-activity detection on the edit's NLE model, using the auto-music config for its
 * parameters. Collaborators come from the DI container, and the music edit service is fetched
 * lazily from ServiceManager. prepareAutoMusic skips several editing contexts, then turns the
 * draft session into a model and passes it to startVoiceDetection. That method builds the
 * detection parameters and starts the detector service. onCreate registers this presenter with the
 * optional edit adapter, and onDestroy clears detection.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorService
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.services.IMusicEditService

class MusicVoiceDetectPresenter(override val diContainer: DiContainer) : BaseComponent(), MusicVoiceDetectApi, DiContainerOwner {

    private val editPreviewApi: EditPreviewApi by DiDelegates.inject(diContainer, EditPreviewApi::class.java, null)
    private val publishEditModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editAdapterApi: EditAdapterApi? by DiDelegates.injectOptional(diContainer, EditAdapterApi::class.java, null)
    private val silentAutoCaptionApiComponent: SilentAutoCaptionApiComponent? by DiDelegates.injectOptional(diContainer, SilentAutoCaptionApiComponent::class.java, null)
    private val musicEditService: IMusicEditService? by lazy { ServiceManager.get().getService(IMusicEditService::class.java) }

    /**
     * Counts detections started by this presenter, and each new detection is sent the incremented
     * value.
     */
    private var voiceDetectCount = 0

    override fun onCreate() {
        super.onCreate()
        editAdapterApi?.setIntent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearVoiceDetection()
    }

    override fun startVoiceDetection(model: NLEModel, function: (() -> Unit)?) {
        // This is true only when auto-music is not recommended and the caption guide is not shown.
        val isBusiness = !AutoMusicRecommendExperiment.shouldRecommendAutoMusic() && !publishEditModel.shouldShowCaptionGuide()
        // The model duration is divided by 1000 before it is passed as the duration argument.
        val musicDuration = model.duration / 1000
        // Because the counter is pre-incremented, the first detection gets 1 and each later call
        // gets the next number.
        val detectionParam = VoiceDetectionParam(
            1,
            AutoMusicRecommendExperiment.configHolder.value.aedCheckBusinessType,
            AutoMusicRecommendExperiment.configHolder.value.aedCheckThresh,
            isBusiness,
            0L,
            musicDuration,
            ++voiceDetectCount,
            "",
            0L,
            publishEditModel.creationId,
            publishEditModel.musicId
        )
        // This throws if the ServiceManager lookup returned no music edit service, so detection
        // cannot start without it.
        val musicService = requireNotNull(musicEditService)
        val voiceDetectorService = musicService.createDetector(System.currentTimeMillis(), model, publishEditModel)
        ServiceManager.get().getService(IVoiceDetectorService::class.java).startDetectVoiceActivity(
            detectionParam,
            voiceDetectorService,
            function
        )
        // Detection has already been started here, so the caption panel is notified after
        // detection begins.
        if (publishEditModel.shouldShowCaptionGuide()) {
            silentAutoCaptionApiComponent?.onPanelShow()
        }
    }

    /**
     * Any early return means no detection runs for this edit.
     */
    override fun prepareAutoMusic() {
        if (ExportFeatureGate.isEnabled) {
            return
        }
        // A CapCut share context without the caption guide skips auto-music.
        if (ShareKeyHolder.flag.value) {
            val mAppName = publishEditModel.mainBusinessContext?.shareContext?.mAppName
            if (mAppName == "CapCut" && !publishEditModel.shouldShowCaptionGuide()) {
                return
            }
        }
        // Edits in music-sync mode skip auto-music when the sync setting is on.
        if (MusicSyncSetting.flag.value) {
            val cut2EditTransferModel = publishEditModel.cut2EditTransferModel
            if (cut2EditTransferModel != null && cut2EditTransferModel.musicSyncMode) {
                return
            }
        }
        // Detection runs only if the draft holder has a value that converts to a non-null model.
        val draftSessionModel = editPreviewApi.getDraftSessionHolder().value
        if (draftSessionModel != null) {
            val nleModel = draftSessionModel.toModel()
            if (nleModel != null) {
                ServiceLocator.get().initDownloadableModel()
                applyClonedModel(nleModel)
            }
        }
    }

    fun musicVoiceDetectApi(): MusicVoiceDetectApi = this

    /**
     * The getter calls musicVoiceDetectApi, ignores its result and returns this presenter.
     */
    override val apiComponent: ApiComponent
        get() {
            musicVoiceDetectApi()
            return this
        }

    private fun clearVoiceDetection() {
        // Type 1 matches the first argument given to VoiceDetectionParam in startVoiceDetection.
        ServiceManager.get().getService(IVoiceDetectorService::class.java).clearVoiceActivityDetection(1)
    }

    private fun applyClonedModel(model: NLEModel) {
        val clone = NLEModel.dynamicCast(model.deepClone(false))
        // No callback is passed, so detections started through prepareAutoMusic report nothing
        // back.
        startVoiceDetection(clone, null)
    }
}
