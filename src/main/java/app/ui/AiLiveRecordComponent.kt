/*
 * Drives the AI live photo entrance on the record screen. It registers a tooltip controller,
 * reports when the entrance is shown and clicked, and on a click either shows a guide dialog or
 * goes straight to upload. Upload opens an editor scene or a one-photo album picker, and both get
 * a shoot context with layout, live mode, music and workspaces cleared. The camera state is cached
 * and the camera closed on a click, then restored in onResume unless a guide dialog was shown.
 * onDestroy folds the session's clicks into stored click and ignore counts that trigger banner
 * quits.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS534S0100000_7

class AiLiveRecordComponent(
    private val diContainer: DiContainer,
    private val sceneHost: SceneHost,
) : BaseComponent2(), ApiComponentHolder, ToolbarCallback2 {

    val shortVideoContext: ShortVideoContext by
        DiProvider.provideDelegate(diContainer, ShortVideoContext::class.java, null)
    private val recordTooltipComponent: RecordTooltipApi? by
        DiProvider.provideNullableDelegate(diContainer, RecordTooltipApi::class.java, null)
    private val cameraComponent: LiveCameraApi? by
        DiProvider.provideNullableDelegate(diContainer, LiveCameraApi::class.java, null)
    private val trackerLazy =
        LazyFactory2.createLazy(AwS534S0100000_7(this, 558))
    private val tooltipControllerLazy =
        LazyFactory2.createLazy(AwS534S0100000_7(this, 562))
    /**
     * Set by the first setIndex call, so the show event is reported and the guide type stored only
     * once per component.
     */
    private var guideShown = false
    /**
     * Camera state captured by cacheCameraState. It is null when nothing is pending or the camera
     * component is absent.
     */
    private var savedCameraState: Int? = null
    /**
     * True from cacheCameraState until the next restoreCameraState that runs, which then sends the
     * reopen event.
     */
    private var cameraStateSaved = false
    /**
     * Counts onDismiss calls over this component's life. saveBannerState reads it once, in
     * onDestroy.
     */
    private var bannerClickCount = 0
    /**
     * Set by onDismiss after a guide dialog appears. While it is true, restoreCameraState does
     * nothing.
     */
    private var dialogShown = false
    private val tracker: EventTracker9
        get() = this.trackerLazy.getValue() as EventTracker9
    private val tooltipController: AiLiveTooltipController
        get() = this.tooltipControllerLazy.getValue() as AiLiveTooltipController

    override fun getApiComponent(): APIComponent {
        return this
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    // Copy of the shoot context with camera layout, live mode and music turned off.
    private fun resetShootContext(): ShortVideoContext {
        val newContext = ImageAlbumCopier.copy(this.shortVideoContext)
        val creativeModel: CreativeModel = newContext.creativeModel
        val cameraLayoutModel: CameraLayoutModel? = creativeModel.cameraLayoutModel
        if (cameraLayoutModel != null) {
            cameraLayoutModel.layoutEnabled = false
        }

        val livePhotoModel: LivePhotoModel? = creativeModel.livePhotoModel
        if (livePhotoModel != null) {
            livePhotoModel.enableLiveMode = false
        }

        creativeModel.musicBuzModel.updateAVMusic(null)
        val workspace: Workspace? = newContext.creativeModel.workspace
        if (workspace != null) {
            workspace.reset()
        }

        val mWorkspace: Workspace? = newContext.cameraComponentModel.mWorkspace
        if (mWorkspace != null) {
            mWorkspace.reset()
        }

        return newContext
    }

    // Updates the banner click/ignore counters and the quit flags derived from them.
    private fun saveBannerState() {
        // Counters change only when setIndex stored guide type 1. For any other type, nothing is
        // stored or logged.
        if (this.shortVideoContext.creativeModel.aiLivePhotoModel.shootGuideType != 1) {
            return
        }
        // A session with clicks adds them to the consecutive-click count and zeroes ignores. A
        // session without clicks zeroes clicks and adds one ignore. Example: stored click 2,
        // ignore 4 and bannerClickCount 1 give click 3, ignore 0.
        if (this.bannerClickCount > 0) {
            val keva = AILivePhotoStore.keva
            keva.storeInt(
                "RECORD_BANNER_CONSECUTIVE_CLICK",
                keva.getInt("RECORD_BANNER_CONSECUTIVE_CLICK", 0) + this.bannerClickCount
            )
            keva.storeInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0)
        } else {
            val keva = AILivePhotoStore.keva
            keva.storeInt("RECORD_BANNER_CONSECUTIVE_CLICK", 0)
            keva.storeInt("RECORD_BANNER_CONSECUTIVE_IGNORE", keva.getInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0) + 1)
        }

        // Both thresholds come from settings by key. The click threshold is checked first, so
        // reaching both only sets the forever-quit flag.
        val keva = AILivePhotoStore.keva
        if (keva.getInt("RECORD_BANNER_CONSECUTIVE_CLICK", 0)
            >= SettingsManager.getPrimaryProvider()
                .getInt(
                    31744,
                    1,
                    "studio_ai_alive_shoot_banner_click_quit_count",
                    true
                )
        ) {
            keva.storeBoolean("RECORD_BANNER_FOREVER_QUIT", true)
        } else if (keva.getInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0)
            >= SettingsManager.getPrimaryProvider()
                .getInt(
                    31744,
                    1,
                    "studio_ai_alive_shoot_banner_ignore_quit_count",
                    true
                )
        ) {
            // Example: with an ignore threshold of 2 and a stored ignore count of 1, a session
            // without clicks raises the count to 2. It then stores the current time as a temporary
            // quit and resets ignores to 0, so counting starts over.
            keva.storeLong(
                "RECORD_BANNER_TEMPORARY_QUIT_TIME_MS",
                System.currentTimeMillis()
            )
            keva.storeInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0)
        }

        // Logs every stored banner value, read back after the update.
        ToolsLog.info(
            AiAliveLogger.tag,
            "RecordAIAliveComponent",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append("updateAliveBannerKeva\nbanner info = [")
                    .append(
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder()
                                .append("forever quit:")
                                .append(keva.getBoolean("RECORD_BANNER_FOREVER_QUIT", false))
                                .append(",\nlast banner shown:")
                                .append(keva.getLong("BANNER_SHOW_TIME_MS", 0L))
                                .append(",\nconsecutive click:")
                                .append(keva.getInt("RECORD_BANNER_CONSECUTIVE_CLICK", 0))
                                .append(",\nconsecutive ignore:")
                                .append(keva.getInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0))
                                .append(",\ntemporary quit:")
                                .append(keva.getLong("RECORD_BANNER_TEMPORARY_QUIT_TIME_MS", 0L))
                        )
                    )
                    .append(']')
            )
        )
    }

    private fun openEditorScene() {
        // Without a scene context, nothing is built or opened.
        val sceneContext = this.sceneHost.sceneContext ?: return
        val newContext = this.resetShootContext()
        val publishEditModel = this.createPublishModel(newContext)
        val bundle = Bundle()
        // The prompt page model carries no prompt and marks SHOOT as its source.
        ViewUtils5.putBundleValue(bundle, "ai_live_new_prompt_model", NewPromptPageModel(null, PromptSource2.SHOOT))
        ViewUtils5.putBundleValue(bundle, "key_short_video_context", newContext)
        PublishEditHelper3.putModelIntoBundle(bundle, publishEditModel)
        // The creative model goes in twice: inside the publish model and again under its own key.
        CreativeModelUtils.putCreativeModelIntoBundle(bundle, publishEditModel.creativeModel)
        SceneLauncher.openEditScene(sceneContext, bundle)
    }

    /**
     * Saves the current camera state, sets the state to 0 and sends a close event.
     * restoreCameraState undoes these steps.
     */
    private fun cacheCameraState() {
        ToolsLog.debug(AiAliveLogger.tag, "RecordAIAliveComponent", "clearAndCacheCameraState")
        val stateCamera = this.cameraComponent
        // Stays null when the camera component is absent; cameraStateSaved is still set below.
        this.savedCameraState = stateCamera?.cameraStateValue()
        val resetCamera = this.cameraComponent
        resetCamera?.setCameraState(0)
        this.cameraStateSaved = true
        val eventCamera = this.cameraComponent
        if (eventCamera != null) {
            val mediaSession = eventCamera.mediaSession()
            mediaSession?.dispatchEvent(
                CameraScene.RECORD_LOCAL_MEDIA_SCENE,
                CameraSwitchEventFactory.factory
                    .create(
                        CameraCloseEvent.CLOSE_CAMERA_ALBUM_OPEN_DOCK_BAR,
                        OperationSource.PAGE_INVISIBLE
                    )
            )
        }
    }

    /**
     * Pushes the photo chooser for exactly one photo (minimum and maximum count 1) in three
     * columns. It gets a reset shoot context and that context's creative info.
     */
    private fun openAlbumChooser() {
        val bundle = Bundle()
        val newContext = this.resetShootContext()
        CreationIdUtils.putCreativeInfo(bundle, newContext.creativeInfo)
        ViewUtils5.putBundleValue(bundle, "key_short_video_context", newContext)
        bundle.putBoolean("Key_enable_single_select_mode", false)
        bundle.putInt("key_photo_select_min_count", 1)
        bundle.putInt("key_photo_select_max_count", 1)
        bundle.putInt("key_support_flag", 25)
        bundle.putInt("key_set_column_count", 3)
        bundle.putInt("key_choose_scene", 60)
        bundle.putInt("key_choose_request_code", 1)
        val navScene = NavigationUtils2.findNavigationScene(this.sceneHost)
        val optionsBuilder = SceneOptionsBuilder()
        optionsBuilder.navAnimation = true
        navScene.push(MvChoosePhotoScene::class.java, bundle, optionsBuilder.build())
    }

    // Shows the AI live photo guide dialog when due; returns whether it was shown.
    private fun tick(onConfirm: () -> Unit, onCancel: () -> Unit, onClose: () -> Unit): Boolean {
        // A missing scene context also yields false, and then neither canShowBanner nor
        // recordBannerShown runs.
        val sceneContext: Context = this.sceneHost.sceneContext ?: return false
        // The guide dialog is shown only when canShowBanner() returns true. On false the caller
        // opens upload directly.
        if (AILivePhotoStore.canShowBanner()) {
            AILivePhotoStore.recordBannerShown()
            AiLiveDialogs.showGuideDialog(
                sceneContext,
                this.sceneHost,
                null,
                this.shortVideoContext,
                "video_shoot_page",
                R.id.s_c,
                onConfirm,
                onCancel,
                onClose
            )
            return true
        } else {
            return false
        }
    }

    /**
     * Builds the edit model from a bundle holding only the creative model. It then copies shoot
     * way and enter method, which are not put into that bundle.
     */
    private fun createPublishModel(shortVideoContext: ShortVideoContext): VideoPublishEditModel {
        val bundle = Bundle()
        CreativeModelUtils.putCreativeModelIntoBundle(bundle, shortVideoContext.creativeModel)
        EditModelFactory("RecordAIAliveComponent")
        val publishEditModel = EditModelFactory.fromBundle(bundle, null)
        publishEditModel.mShootWay = shortVideoContext.shootWay
        publishEditModel.setShootEnterMethod(shortVideoContext.enterMethod)
        return publishEditModel
    }

    override fun onDismiss() {
        // Every call counts as a banner click for saveBannerState, whether or not the dialog
        // appears. The click event is reported before anything else.
        this.bannerClickCount++
        val eventParams = EventMapBuilder()
        EventTracker9.fillCommonParams(eventParams, this.tracker.commonParams)
        EventReporter.report("click_ai_livephoto_entrance", eventParams.map)
        // The camera is cached and closed before the decision, so both the dialog path and the
        // upload path start with it closed.
        this.cacheCameraState()
        // The three callbacks go to the guide dialog. When no dialog is shown, upload opens at
        // once and dialogShown stays false, so onResume restores the camera.
        if (!this.tick(AwS534S0100000_7(this, 559), AwS534S0100000_7(this, 560), AwS534S0100000_7(this, 561))) {
            handleUploadClick(this)
        } else {
            this.dialogShown = true
        }
    }

    /**
     * Called from onResume. It reapplies a cached state, then sends an open event once per cache.
     * Each step clears its own marker, so a second call does nothing.
     */
    fun restoreCameraState() {
        if (this.dialogShown) {
            return
        }
        ToolsLog.debug(
            AiAliveLogger.tag,
            "RecordAIAliveComponent",
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append("maybeResumeCameraState ")
                    .append(this.savedCameraState)
                    .append(", ")
                    .append(this.cameraStateSaved)
            )
        )
        // A null saved state still lets the open event below go out when cameraStateSaved is set.
        val savedCameraState = this.savedCameraState
        if (savedCameraState != null) {
            val camera = this.cameraComponent
            camera?.setCameraState(savedCameraState)
            this.savedCameraState = null
        }

        if (this.cameraStateSaved) {
            val cameraComponent = this.cameraComponent
            if (cameraComponent != null) {
                val mediaSession = cameraComponent.mediaSession()
                mediaSession?.dispatchEventWithFlag(
                    CameraScene.RECORD_LOCAL_MEDIA_SCENE,
                    CameraSwitchEventFactory.factory.createOpenEvent(
                        CameraOpenEvent.OPEN_CAMERA_BY_ALBUM_CLOSE,
                        null
                    ),
                    false
                )
            }

            this.cameraStateSaved = false
        }
    }

    override fun isExpanded(): Boolean {
        return this.tooltipController.tableBanner.getValue() as Boolean
    }

    override fun onCreate() {
        super.onCreate()
        val recordTooltipComponent = this.recordTooltipComponent
        if (recordTooltipComponent != null) {
            recordTooltipComponent.addTooltipController(this.tooltipController)
        }

        val logTag = AiAliveLogger.tag
        val builder = StringBuilderUtils.newBuilder().append("guideType=")
        ToolsLog.info(logTag, "RecordAIAliveComponent", StringBuilderUtils.toText(builder.append(StudioAiAliveShootGuideType.guideType)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Banner counters are updated once, when the component is destroyed.
        this.saveBannerState()
    }

    override fun onResume() {
        super.onResume()
        this.restoreCameraState()
    }

    fun getAliveApiComponent(): ApiComponentHolder {
        return this
    }

    /**
     * Only the first call reports the entrance show event and stores the guide type.
     * saveBannerState later compares that guide type with 1.
     */
    override fun setIndex(shootGuideType: Int) {
        if (this.guideShown) {
            return
        } else {
            val eventParams = EventMapBuilder()
            EventTracker9.fillCommonParams(eventParams, this.tracker.commonParams)
            EventReporter.report("ai_livephoto_entrance_show", eventParams.map)
            this.guideShown = true
            this.shortVideoContext.creativeModel.aiLivePhotoModel.shootGuideType = shootGuideType
        }
    }

    override fun isEnabled(): Boolean {
        // Mirrors the controller's forceShowBanner value, while isExpanded mirrors its tableBanner
        // value.
        return this.tooltipController.forceShowBanner.getValue() as Boolean
    }

    companion object {
        @JvmStatic
        fun handleUploadClick(component: AiLiveRecordComponent) {
            if (AiLiveSupportCheck.isSupported()) {
                component.openEditorScene()
            } else {
                val eventParams = EventMapBuilder()
                EventTracker9.fillCommonParams(eventParams, component.tracker.commonParams)
                eventParams.putInt(1, "is_alive_shoot_page_side_bar")
                EventReporter.report("click_upload_entrance", eventParams.map)
                component.openAlbumChooser()
            }
        }
    }


}
