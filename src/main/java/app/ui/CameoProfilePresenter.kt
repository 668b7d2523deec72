/*
 * Drives the face and voice recording page: it reads launch arguments, stops the camera and audio
 * when the page opens after a successful upload, and handles close, retake, audience choice and
 * continue-to-creation actions. Services come from the DI container, and the optional preview and
 * event APIs are called only when registered. `stageState` holds the chosen audience and starts at
 * FRIENDS. `selectStage` changes it at once, then rolls it back if the server sync fails.
 * `proceedWithCreation` chooses the next page from the profile's creation way and its first peer,
 * and `enterCreationPage` launches it and clears `loading` a second later.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

/**
 * 形象录制页（人脸/声音验证）Presenter。
 */
class CameoProfilePresenter(
    private val sceneHost: ComposeHostFragment,
    override val diContainer: DiContainer,
    private val arguments: Bundle?
) : UISlotComponent<ProfileRecordInput, ProfileRecordOutput, ProfileRecordUploadState, ProfileRecordViewContent>(sceneHost),
    DiContainerOwner, ProfileRecordInput {

    // -------------------------------------------------------------------------
    // Dependencies
    // -------------------------------------------------------------------------
    val profileRecordApi: ProfileRecordUploadApi by diContainer.service(ProfileRecordUploadApi::class.java, null)
    val navigationAbility: SceneNavigator by diContainer.service(SceneNavigator::class.java, null)
    private val cameraApiComponent: LiveCameraApi by diContainer.service(LiveCameraApi::class.java, null)
    val profileRepo: ProfileRepository by diContainer.service(ProfileRepository::class.java, null)
    private val profileRecordContext: ProfileRecordSharedContext by diContainer.service(ProfileRecordSharedContext::class.java, null)
    val profileEventModel: AITheaterProfileEventModel by diContainer.service(AITheaterProfileEventModel::class.java, null)
    /**
     * Resolved with serviceOrNull, so it may be absent, and every call through it uses a safe call
     * that silently does nothing then.
     */
    val previewApi: ProfilePreviewApi? by diContainer.serviceOrNull(ProfilePreviewApi::class.java, null)
    val recordEventApi: ProfileRecordEventApi? by diContainer.serviceOrNull(ProfileRecordEventApi::class.java, null)
    /**
     * Stays empty until the coroutine started in onCreate assigns it.
     */
    private var source: String = ""

    // -------------------------------------------------------------------------
    // State
    // -------------------------------------------------------------------------
    private val stageState = StateHolder(AudienceType.FRIENDS.code)
    /**
     * Holds only the most recent audience sync, so a newer selection can cancel an older one.
     */
    private var loadJob: Job? = null
    /**
     * Set to true by selectStage and reset to false one second after enterCreationPage runs.
     */
    private var loading: Boolean = false

    // 以这些方式创建的形象，继续创作时直接进入创建页
    private val createdWayList = listOf("ai_theatre_ai_image", "ai_theatre_profile_cast_tab")

    // -------------------------------------------------------------------------
    // Creation tracker (lazy)
    // -------------------------------------------------------------------------
    val creationTracker: AigcEntranceCallback? by lazy { pluggableSpi(AigcEntranceCallback::class.java) }

    // -------------------------------------------------------------------------
    // ALS Component - state / content factories
    // -------------------------------------------------------------------------
    override val stateFactory: () -> ProfileRecordUploadState = { ProfileRecordUploadState() }
    override val contentFactory: () -> ProfileRecordViewContent = { ProfileRecordViewContent() }

    companion object {
        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String): Any? {
            // A failing read, whether an exception or OutOfMemoryError, returns null instead of
            // crashing. Callers compare with `== true`, so null counts as false.
            return try {
                bundle.get(key)
            } catch (_: Exception) {
                null
            } catch (_: OutOfMemoryError) {
                null
            }
        }
    }

    // -------------------------------------------------------------------------
    // Input interface
    // -------------------------------------------------------------------------
    override fun isUploadAllowed(): Boolean = (profileRecordApi.getFilterState().value is UploadingState)

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------
    override fun onCreate() {
        super.onCreate()
        // The value is assigned inside a launched coroutine rather than directly, so code running
        // straight after onCreate may still see the empty default.
        lifecycleScope.launch {
            source = arguments?.getString("aitheater_sticker_profile_from") ?: ""
        }
        // Runs synchronously in onCreate, after super.onCreate.
        handleUploadSuccess()
    }

    // -------------------------------------------------------------------------
    // Upload success handling
    // -------------------------------------------------------------------------
    private fun handleUploadSuccess() {
        // Without arguments the page keeps its camera and audio state untouched.
        val bundle = arguments ?: return
        // Only a stored Boolean true triggers teardown. A missing key, another type or a failed
        // read all skip it.
        if (getBundleValue(bundle, "screen_upload_success") == true) {
            // Audio is stopped before the camera is closed, and both commands carry the
            // PAGE_INVISIBLE reason.
            val audioCtl = cameraApiComponent.getRecorder().audioController
            val spiFactory = EventFactory
            audioCtl.stopAudio(
                spiFactory.stopCommand(
                    CameoStopSpiEvent.STOP_AUDIO_CAMEO,
                    CommandRejectReason.PAGE_INVISIBLE
                ),
                false
            )
            cameraApiComponent.closeCamera(
                false,
                spiFactory.stopCommand(
                    CameoStopSpiEvent.CLOSE_CAMERA_ID_RECORD_CAMEO,
                    CommandRejectReason.PAGE_INVISIBLE
                )
            )
            lifecycleScope.launch {
                // Skipped when no ProfilePreviewApi is registered.
                previewApi?.showUploadResult()
            }
        }
    }

    // -------------------------------------------------------------------------
    // Actions
    // -------------------------------------------------------------------------
    /** 关闭管理页 */
    fun close() {
        recordEventApi?.onMinimizeVerifyClick()
        navigationAbility.finish()
    }

    /** 开启拍摄重录 */
    fun reopenCamera() {
        val spiFactory = EventFactory
        // Mirrors the teardown in handleUploadSuccess: it opens the camera, then starts audio,
        // with the SHOOT page code for both.
        cameraApiComponent.openCamera(
            spiFactory.startCommand(CameoStartSpiEvent.OPEN_CAMERA_ID_RECORD_CAMEO, CameraPageCode.SHOOT),
            true
        )
        cameraApiComponent.getRecorder().audioController.startAudio(
            spiFactory.startCommand(CameoStartSpiEvent.AUDIO_START_ID_RECORD_CAMEO, CameraPageCode.SHOOT)
        )
        // Marks the recall way as a retake and disables upload for the fresh recording.
        profileEventModel.recallWay = "retake"
        profileRecordApi.setUploadEnabled(false)
    }

    /** 显示确认弹窗 */
    private fun showConfirmDialog(onUpdate: () -> Unit) {
        recordEventApi?.onRetakePopShow()
        // Only the confirm action calls onUpdate; the shown code attaches no action to dismissing
        // the sheet.
        ZLiveSettingButton(sceneHost.requireSceneContext(), R.style.x2).apply {
            TextSheetBuilder(this).apply {
                setTitle(R.string.d1_)
                setMessage(R.string.d19)
                onConfirm { onUpdate() }
                TextSheetDialog(this).show()
            }
        }
    }

    /** 切换可见范围，之前的同步任务会被取消 */
    fun selectStage(stage: Int) {
        // The new stage is applied before the server confirms it. For example, with FRIENDS
        // current and stage 2 chosen, stageState reads 2 at once and returns to FRIENDS only if
        // updateAudience(2) returns false.
        loading = true
        val previousStage = stageState.get()
        // Cancelling the previous job keeps a stale rollback from overwriting a newer choice.
        // After quick taps A then B, A's job is cancelled and previousStage for B is A's value.
        loadJob?.cancel()
        stageState.set(stage)
        loadJob = lifecycleScope.launch {
            // 同步失败时回退到之前的可见范围
            if (!profileRepo.updateAudience(stage)) {
                stageState.set(previousStage)
            }
        }
    }

    /** 开始重录流程（含可用性校验与上报） */
    fun startRecordFlow(needsVerify: Boolean) {
        recordEventApi?.onRetakeVerifyClick("face_sound_verify")

        // The availability check runs before any camera work; if it fails, the user sees a toast
        // and nothing else happens.
        if (!AigcServices.instance().isAvailable(Source.AI_THEATER_CAMEO_RECORD)) {
            ToastBuilder6(sceneHost.requireActivity()).apply {
                setText(sceneHost.requireSceneContext().getString(R.string.d2y))
                show()
            }
            return
        }
        // When verification is needed, the camera reopens only after the user confirms the dialog.
        if (needsVerify) {
            showConfirmDialog { reopenCamera() }
        } else {
            reopenCamera()
        }
    }

    /**
     * 点击继续创作：按形象的创建方式与合拍对象决定进入创建页或结束页面。
     */
    fun proceedWithCreation(pageFrom: String?) {
        val model = profileRecordContext.socialModel
        val creationScene = "cameo_created_continue"
        val aigcRefPageName = AIGC.RefPageName.FaceSoundVerify

        recordEventApi?.onContinueClick(stageState.get())

        // Only the first peer counts. A null model or an empty peer list gives null, which takes
        // the no-peer branch.
        val peerUid = model?.peerCameoInfo?.firstOrNull()?.uid

        // Profiles created through a listed way go straight to the creation page with no origin or
        // model, the tracker records the entrance, and the peer checks are skipped.
        if (profileEventModel.faceIdCreatedWay in createdWayList) {
            enterCreationPage(null, null)
            creationTracker?.onEntrance(
                AIGCEntranceInfoFactory.create(creationScene, AICreationScene.CAMEO_CREATED_CONTINUE, aigcRefPageName),
                ""
            )
            return
        }

        if (peerUid.isNullOrEmpty()) {
            // 无合拍对象
            if (profileEventModel.prepageName == "create_video") {
                // A page reached from video creation just closes instead of opening a new creation
                // page.
                navigationAbility.finish()
                return
            }
            // With no peer, the creation page gets pageFrom as its origin and no social model.
            lifecycleScope.launch {
                enterCreationPage(pageFrom, null)
            }
        } else {
            // 有合拍对象
            lifecycleScope.launch {
                // With a peer, the peer uid is reported before the creation page opens with the
                // whole social model.
                recordEventApi?.onContinueNextClick(peerUid)
                enterCreationPage(null, model)
            }
        }
    }

    /**
     * 跳转至应用内的 AI 角色创建页
     */
    fun enterCreationPage(
        creationFrom: String?,
        socialModel: AIGCSocialModel?
    ) {
        // When the feature service or its launcher is missing, nothing is launched, but the
        // loading reset below is still scheduled.
        pluggableSpi(IAITheaterFeatureService::class.java)?.let { service ->
            service.getCreationLauncher()?.let { launcher ->
                val baseInfo = AIGCEntranceInfoFactory.create(
                    "cameo_created_continue",
                    AICreationScene.CAMEO_CREATED_CONTINUE,
                    AIGC.RefPageName.FaceSoundVerify
                )
                // Only creationFrom changes; the scene and reference page come from the base info.
                val finalInfo = baseInfo.copy(creationFrom = creationFrom)
                launcher.launchCreation(
                    IAITheaterCreationLauncher.EnterParams(
                        CreativeInfo(CreativeIdGenerator.generate(), 0, null),
                        null,
                        null,
                        socialModel,
                        finalInfo
                    ),
                    sceneHost.requireSceneContext(),
                    false
                )
            }
        }
        // The reset is tied to the delay, not to the launch, so it happens after 1000 ms either
        // way.
        ThreadDispatchHelper.postDelayed(1000L) {
            // 跳转页面的时候修改 loading 状态
            loading = false
        }
    }
}
