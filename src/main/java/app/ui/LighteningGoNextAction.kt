/*
 * Decides and starts what happens when go next is tapped on the record page. onGoNext rejects a
 * repeated tap and a recording below the configured minimum, fills a NowsShootModel for shootMode
 * 16, then splits. Short or photo recordings request frames from the FrameCaptureController built
 * at construction; other recordings pass the interceptors and start segment concatenation with
 * ConcatCallback. On the blocked-effect branch the frame request is left to
 * SnapshotMessageListener or StartPhotoProcessCoroutine, which share pendingTask and
 * snapshotStarted with this class.
 */
package app.ui

import X._03Ki
import X._0RIO
import X._0hmN
import X._0nC6
import androidx.lifecycle.ViewModelProvider
import app.beauty.BeautyPanelContract
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.NowsExtra
import com.ss.android.ugc.aweme.creative.model.NowsShootModel
import com.ss.android.ugc.aweme.creative.model.PhotoEditData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.ByteFrameBuffer
import com.ss.android.vesdk.runtime.VEMem
import app.effect.panel.EffectPanelView
import app.frame.FrameCaptureController
import org.json.JSONObject
import recordscope.ScopeHolder

/**
 * Handles "go next" on the record page: short or photo recordings are turned into a snapshot
 * through [FrameCaptureController], longer ones have their segments concatenated for the edit page.
 */
@Suppress("DEPRECATION")
class LighteningGoNextAction(
    val templateComponent: ByteFrameBuffer,
    val hostActivity: HostActivity,
    val scopeHolder: ScopeHolder,
    val recordPanel: RecordPanel<*>,
    val shortVideoContext: ShortVideoContext,
    val recordPageRouter: EventDispatcher10,
    val effectProvider: EffectPanelView?,
    val pageStateComponent: ShortVideoComponent,
    filterResource: FilterPanelComponent2,
    beautyPanel: BeautyPanelContract,
    recordComponents: RecordPanelComponents,
    val serviceLocator: DiContainer
) : GoNextHandler {

    /**
     * Resolved through a ServiceDelegate over the "lazyBeautyFilter" provider; this class reads it
     * only where isLazyLoadable is passed to the capture builder.
     */
    private val lazyBeautyFilter: BeautyFilterConfig by
        ServiceDelegate(
            serviceLocator.getProvider(
                "lazyBeautyFilter",
                BeautyFilterConfig::class.java
            ),
            BeautyFilterConfig::class.java
        )

    /**
     * Initializers run in declaration order, so recordStateHolder, mediaRecorder and viewModel
     * must stay above actionDispatcher, which captures them.
     */
    val recordStateHolder = serviceLocator.getInstance(null, RecordPanelApi::class.java)
    val mediaRecorder: CameraController5 = scopeHolder.getCameraController()
    val viewModel: ShortVideoContextViewModel =
        serviceLocator.resolve(ViewModelProvider::class.java, null).get(
            ShortVideoContextViewModel::class.java
        )
    /**
     * The builder gets the context pieces as lambdas and reads them when it needs them. This one
     * instance serves onGoNext, SnapshotMessageListener and StartPhotoProcessCoroutine.
     */
    val actionDispatcher: FrameCaptureController =
        FrameCaptureControllerBuilder(
            hostActivity,
            { recordStateHolder },
            { mediaRecorder },
            { viewModel },
            { shortVideoContext },
            { filterResource },
            { beautyPanel },
            { recordComponents },
            isLazyLoadable(lazyBeautyFilter),
            serviceLocator
        ).build()

    /**
     * Asked in insertion order, and only on the concatenation path; the first one to return true
     * stops go next.
     */
    val interceptors: MutableList<GoNextInterceptor> = mutableListOf()
    val minRecordDuration: Long = 1000L

    var lastStartTime: Long = 0L
    /**
     * Overwritten on each snapshot attempt, possibly with null. Whichever of the three request
     * sites runs passes it to requestFrames.
     */
    var pendingTask: SnapshotTask? = null
    /**
     * Lets only one of the listener and the coroutine request frames per attempt. It is reset when
     * an attempt starts, and it is volatile so a write on one thread is seen on the other.
     */
    @Volatile
    var snapshotStarted: Boolean = false
    val messageListener = SnapshotMessageListener(this)

    override fun addInterceptor(interceptor: GoNextInterceptor) {
        interceptors.add(interceptor)
    }

    /**
     * Returns early on a repeated tap, a too-short recording, a snapshot-path start or an
     * intercepting interceptor; otherwise it ends by starting concatenation. v is used only by the
     * interceptors.
     */
    override fun onGoNext(v: View?) {
        pageStateComponent.prepareGoNext()
        // A missing flag counts as false; only an explicit true stops here.
        val flag = viewModel.extras.get("has_go_next") as Boolean?
        if (flag != null && flag) {
            ToolsLog.info("VideoRecordActivity hasGoNext true return")
            return
        }
        ServiceManager.get()
            .getService(IExternalService::class.java)
            .performanceMonitorService()
            .getJatoBoostAbilityForEditPage()

        // Set before finishRecord. The minimum-duration exit, an intercepting interceptor and the
        // UGC-template snapshot path clear it again, while the other snapshot path keeps it and
        // disables recording instead.
        viewModel.setHasGoNext(true)
        recordPanel.finishRecord()

        val recordedDuration = shortVideoContext.cameraComponentModel.mTotalRecordingTime
        val recordOptionalConfig =
            shortVideoContext.creativeModel.initialModel.recordPageOptionalConfig
        // Non-null only when a config exists and less than its minVideoDuration was recorded. With
        // a minimum of 3000 and 2000 recorded it is 3000 and go next is undone; with 3500
        // recorded, takeIf returns null and the method goes on.
        val minDuration =
            recordOptionalConfig?.let { it.recordBottomTabConfig.minVideoDuration }?.takeIf {
                recordedDuration < it
            }
        if (minDuration != null) {
            viewModel.setHasGoNext(false)
            recordPanel.setCameraOrientation(
                RecordEndRequest("record end")
            )
            recordPanel.setHandsFree(true)
            scopeHolder.getRecordSession().mWorkspace.recordState.reset()
            return
        }

        // Only for shootMode 16. The constructor values are defaults, and the entry fields are
        // copied from the context right after.
        if (shortVideoContext.shootMode == 16) {
            val creativeModel = shortVideoContext.creativeModel
            creativeModel.eventData.extraEventParams = shortVideoContext.extraEventParams
            val nowsShootModel = NowsShootModel(
                0,
                null,
                null,
                null,
                null,
                NowsExtra(
                    "back_first", "", null, "", "", "now",
                    "now_shoot_page", null, 0, null, null, false, false, 0, null
                ),
                PhotoEditData(1, true, true),
                null,
                null,
                null,
                ""
            )
            nowsShootModel.nowsExtra.enterFrom = shortVideoContext.enterFrom
            nowsShootModel.nowsExtra.shootWay = shortVideoContext.shootWay
            nowsShootModel.nowsExtra.nowTabEnterMethod = shortVideoContext.enterMethod
            nowsShootModel.nowsExtra.allowChangeRatio = true
            val aspectRatioView =
                serviceLocator.getInstance(null, PublishStateView::class.java)
            // False when no PublishStateView is found or its selected tab is not RATIO_9_16.
            // setRatio below then gets 2 for 9:16 and 1 otherwise.
            nowsShootModel.nowsExtra.is9To16Ratio =
                aspectRatioView?.getSelectedTab()?.getValue() ==
                AspectRatio3.RATIO_9_16
            nowsShootModel.editData.setAllowGestureOpti(true)
            nowsShootModel.editData.setRatio(
                if (nowsShootModel.nowsExtra.is9To16Ratio) 2 else 1
            )
            val bottomState =
                serviceLocator.getInstance(null, RecordPanelComponents::class.java)
            bottomState?.let {
                bottomState.getBeautyStateEvent()?.getValue()?.setStickersVisible(true)
            }
            creativeModel.nowsShootModel = nowsShootModel
        }

        val isUgcTemplate = ShootContextUtils.isUgcTemplateShoot(shortVideoContext)
        // UGC template shoots need any recorded time; other shoots need video segments outside
        // import mode.
        val hasValidRecording =
            if (isUgcTemplate) {
                recordedDuration != 0L
            } else {
                shortVideoContext.hasVideoSegments() &&
                    !shortVideoContext.isImportMode()
            }
        ShootContextHelper.onGoNext(shortVideoContext)
        // The snapshot path is taken when less than minRecordDuration was recorded and either
        // nothing valid exists or the shoot is in photo mode. With 600 recorded in photo mode it
        // is taken; 600 in video mode with segments goes on to concatenation, as does 1500 in any
        // mode.
        val isContinueRecording = recordedDuration < minRecordDuration &&
            (!hasValidRecording || shortVideoContext.isPhotoMode())

        if (isContinueRecording) {
            val model = shortVideoContext.creativeModel.nowsShootModel
            model?.type = 0
            // Reset before this attempt's listener or coroutine can run, so a flag left by an
            // earlier attempt does not block the new request.
            snapshotStarted = false
            // The first match wins: encoder wait, then a blocked effect under the experiment, then
            // offline AIGC; otherwise no task is passed.
            val task = when {
                shortVideoContext.shouldWaitForEncoder() -> {
                    SnapshotTask(photoMode = null, waitEncoderFinished = true, onImageProcessed = null)
                }
                AIGCEffectPathRedesignExperiment.isEnabled() &&
                    effectProvider?.let { it.getEffectSource().getCurrentEffect() }
                        ?.let { BlockedEffectChecker.isBlocked(it) } == true -> {
                    // An EffectMessageException from sending willSnapshot is swallowed, so the
                    // task is still built.
                    try {
                        val json = JSONObject()
                        json.put("name", "willSnapshot")
                        mediaRecorder.getEffectController()
                            .sendEffectMessage(41, 0L, 0L, JsonHelper.toJsonString(json))
                    } catch (exception: EffectMessageException) {
                    }
                    SnapshotTask(
                        photoMode = true,
                        waitEncoderFinished = null,
                        onImageProcessed = { result -> recordPageRouter.onSnapshotProcessed(result) }
                    )
                }
                shortVideoContext.creativeModel.aigcOfflineModel.isOfflineAIGCEffectEnabled -> {
                    SnapshotTask(
                        photoMode = true,
                        waitEncoderFinished = null,
                        onImageProcessed = { result -> recordPageRouter.onSnapshotProcessed(result) }
                    )
                }
                else -> null
            }
            pendingTask = task
            // Tested again apart from the task choice, so an encoder-wait task can also end up
            // here. Frames are not requested directly: the listener reacts to the effect's
            // startSnapshot message, the coroutine is the fallback, and snapshotStarted lets only
            // the first of them request.
            if (AIGCEffectPathRedesignExperiment.isEnabled() &&
                effectProvider?.let { it.getEffectSource().getCurrentEffect() }
                    ?.let { BlockedEffectChecker.isBlocked(it) } == true
            ) {
                mediaRecorder.getEffectController().removeMessageListener(messageListener)
                val dispatcher = _0RIO.LIZ
                _0nC6.LIZLLL(
                    _03Ki.LIZ(_0hmN.LIZ),
                    null,
                    null,
                    StartPhotoProcessCoroutine(this, null),
                    3
                )
                mediaRecorder.getEffectController().addMessageListener(messageListener)
            } else {
                // The same eight modes and the openEditPage callback also appear in
                // SnapshotMessageListener and StartPhotoProcessCoroutine, so all three must be
                // changed together.
                actionDispatcher.requestFrames(
                    arrayOf(
                        RequestFrameMode.BeautyLazyLoad,
                        RequestFrameMode.MainActivityLightening,
                        RequestFrameMode.AvEffect,
                        RequestFrameMode.PhotoMovie,
                        RequestFrameMode.Recorder,
                        RequestFrameMode.TouchCapture,
                        RequestFrameMode.EditEntry,
                        RequestFrameMode.GoNextUi
                    ),
                    { result -> recordPageRouter.openEditPage(result) },
                    pendingTask
                )
            }

            if (ShootContextUtils.isUgcTemplateShoot(shortVideoContext)) {
                viewModel.setHasGoNext(false)
            } else {
                scopeHolder.setRecordingEnabled(false)
            }
            return
        }

        val model = shortVideoContext.creativeModel.nowsShootModel
        model?.type = 2

        // On the first interceptor that handles v, the flag is cleared, recording is unpaused and
        // the remaining interceptors are skipped.
        for (i in interceptors.indices) {
            if (ListProtector.get(interceptors, i).intercept(v)) {
                ToolsLog.info("VideoRecordActivity interceptor handle return")
                viewModel.setHasGoNext(false)
                recordPanel.setPaused(false)
                return
            }
        }

        ToolsLog.info("VideoRecordActivity setHasGoNext true")
        viewModel.setHasGoNext(true)
        ShortVideoHolder.helper.start("av_video_edit", "showProgressDialog")
        if (EditFeatureGate.isEnabled()) {
            ShortVideoHolder.helper.start("av_video_editor_init", "showProgressDialog")
        }
        lastStartTime = System.currentTimeMillis()
        if (shortVideoContext.isDuet()) {
            mediaRecorder.setAudioMuted(shortVideoContext.cameraComponentModel.isMuted)
        }

        // Runs after the duet mute, so a draft with no extracted music and illegal draft music
        // ends up muted even in a duet.
        if (extractAVMusic(shortVideoContext.creativeModel.musicBuzModel) == null &&
            shortVideoContext.mIsFromDraft &&
            shortVideoContext.creativeModel.musicBuzModel.isDraftMusicIllegal
        ) {
            mediaRecorder.setAudioMuted(true)
        }

        ShortVideoHolder.helper.step("av_video_edit", "startConcat")
        scopeHolder.newConcatParams().apply {
            inputPath = shortVideoContext.cameraComponentModel.mWorkspace.getInputFile().path
            outputPath = shortVideoContext.cameraComponentModel.mWorkspace.getOutputFile().path
            mediaController = mediaRecorder.getMediaController()
            singleSegmentCopy = shortVideoContext.enableSingleSegmentConcatUseCopy
            reencode = !shortVideoContext.canSkipReencode()
            lowMemMode = VEMem.getInstance().inLowMemMode()
            SettingsManager.getInstance()
            preReleaseGpuResource =
                SettingsManager.getBooleanValue(
                    "pre_release_gpu_resource",
                    false
                )
            // Built from the input file, the total recording time truncated to Int, the video size
            // and, for duets only, the duet window list.
            coverPath = CoverPathBuilder.build(
                shortVideoContext.cameraComponentModel.mWorkspace.getInputFile().path,
                shortVideoContext.cameraComponentModel.mTotalRecordingTime.toInt(),
                shortVideoContext.cameraComponentModel.mVideoWidth,
                shortVideoContext.cameraComponentModel.mVideoHeight,
                if (shortVideoContext.isDuet()) {
                    shortVideoContext.cameraComponentModel.duetContext.windowInfoList
                } else {
                    null
                }
            )
            concat(ConcatCallback(this@LighteningGoNextAction))
        }
    }
}
