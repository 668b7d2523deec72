/*
 * Drives the direct-message group-shot mode of the recorder. It pulls camera, bottom-tab,
 * upload-bar, notice, aspect-ratio and sticker components from the DI container, and owns one
 * lazily built ShotTemplateScene. onCreate adds that scene to the host and starts background init.
 * enterGroupShot later hides the scene and sets up the page for recording. Each dependency is a
 * delegate read through a property reference from the companion array, so the index each getter
 * passes must point at the matching entry, and onRecordProgress forwards recording progress to the
 * timer-config data when present.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.GroupShotDataModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

import app.effect.panel.EffectPanelView

/**
 * Also serves as its own RecordApi, since getApiComponent returns this same instance.
 */
class DmGroupShotScene(
    private val enabled: Boolean,
    private val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
) : BaseComponent2(), RecordApi, DiContainerOwner {
    private val recordAdapterDelegate =
        this.diContainer.provide(RecordPageComponents::class.java, null)
    private val changeCameraSpecApiComponentDelegate =
        this.diContainer.provideNamed(PublishStateView::class.java, null)
    private val cameraApiComponentDelegate =
        this.diContainer.provide(CameraApi::class.java, null)
    private val shortVideoContextDelegate =
        this.diContainer.provide(ShortVideoContext::class.java, null)
    private val bottomTabApiComponentDelegate =
        this.diContainer.provide(BottomTabApi::class.java, null)
    private val tnsNoticeComponentDelegate =
        this.diContainer.provide(DelayedPopup::class.java, null)
    private val planCUIApiComponentDelegate =
        this.diContainer.provide(ShortVideoComponent::class.java, null)
    private val stickerApiDelegate =
        this.diContainer.provideNamed(EffectPanelView::class.java, null)
    /**
     * Defers to getGroupShotScene, so it yields the same single scene instance as groupShotScene
     * rather than building another.
     */
    private val lazyAdapterValue = LazyLoadPageList {
        getGroupShotScene()
    }
    /**
     * Built on the first getValue and reused after that. The scene receives this component as its
     * host, so onCreate, enterGroupShot and lazyAdapterValue all work on one instance.
     */
    private val groupShotScene =
        LazyFactory2.createLazy {
            ShotTemplateScene(this)
        }
    private val recordAdapterApi: RecordPageComponents
        get() = recordAdapterDelegate.getValue(this, delegateProperties[0])

    private val cameraApiComponent: CameraApi
        get() = cameraApiComponentDelegate.getValue(this, delegateProperties[2])

    private val shortVideoContext: ShortVideoContext
        get() = shortVideoContextDelegate.getValue(this, delegateProperties[3])

    val planCUIApiComponent: ShortVideoComponent
        get() = planCUIApiComponentDelegate.getValue(this, delegateProperties[6])

    companion object {
        // Property references handed to each delegate's getValue, in a fixed order. For example,
        // index 5 is tnsNoticeComponent, read by getTnsNoticeApi, and index 7 is stickerApi, read
        // by getStickerApi9, so reordering entries would pair delegates with the wrong properties.
        private val delegateProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(DmGroupShotScene::class.java, "recordAdapterApi", "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0),
            PropertyReference1Impl(DmGroupShotScene::class.java, "changeCameraSpecApiComponent", "getChangeCameraSpecApiComponent()Lcom/ss/android/ugc/aweme/changemode/ChangeCameraSpecApiComponent;", 0),
            PropertyReference1Impl(DmGroupShotScene::class.java, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0),
            PropertyReference1Impl(DmGroupShotScene::class.java, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0),
            PropertyReference1Impl(DmGroupShotScene::class.java, "bottomTabApiComponent", "getBottomTabApiComponent()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;", 0),
            PropertyReference1Impl(DmGroupShotScene::class.java, "tnsNoticeComponent", "getTnsNoticeComponent()Lcom/ss/android/ugc/gamora/recorder/tnsnotice/TnSNoticeApiComponent;", 0),
            PropertyReference1Impl(DmGroupShotScene::class.java, "planCUIApiComponent", "getPlanCUIApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/PlanCUIApiComponent;", 0),
            PropertyReference1Impl(DmGroupShotScene::class.java, "stickerApi", "getStickerApi()Lcom/ss/android/ugc/gamora/recorder/sticker/sticker_core/StickerApiComponent;", 0),
        )
        // Equals the number of entries in delegateProperties.
        public const val delegateCount = 8
    }
    /**
     * Resolves the timer-config holder; the result may be null, and onRecordProgress skips the
     * update in that case.
     */
    private fun getRecordAdapterData(): VideoPublishEditView2? {
        return recordAdapterApi.getTimerConfig().resolve() as VideoPublishEditView2?
    }

    private fun getTnsNoticeApi(): DelayedPopup {
        return tnsNoticeComponentDelegate.getValue(this, delegateProperties[5]) as DelayedPopup
    }

    /**
     * Passes this component and the given context into KeyframeCont2, launched in a scope created
     * on the background dispatcher.
     */
    private fun launchDmInit(context: Context) {
        KeyframeCycleGroup2.launch(
            ScopeFactory.create(AppDispatchers.background),
            null,
            null,
            KeyframeCont2(this, context, null),
            3,
        )
    }
    /**
     * Resolves the upload bar from the music-event holder; it may be null, so each caller guards
     * its use.
     */
    private fun getUploadBar(): ActivityComponentState? {
        return recordAdapterApi.getMusicEvent().resolve() as ActivityComponentState?
    }

    private fun getStickerApi9(): EffectPanelView? {
        return stickerApiDelegate.getValue(this, delegateProperties[7]) as EffectPanelView?
    }

    /**
     * Nullable: when the change-spec component is absent, enterGroupShot skips the ratio switch.
     */
    private fun getChangeCameraSpecApi(): PublishStateView? {
        return changeCameraSpecApiComponentDelegate.getValue(this, delegateProperties[1]) as PublishStateView?
    }

    private fun getBottomTabApi(): BottomTabApi {
        return bottomTabApiComponentDelegate.getValue(this, delegateProperties[4]) as BottomTabApi
    }
    fun getGroupShotScene(): ShotTemplateScene {
        return groupShotScene.getValue() as ShotTemplateScene
    }

    /**
     * Writes the group-shot data into the shared DM camera model first. It then hides the template
     * picker, adjusts the upload bar, bottom tab and notice, switches the media scene, enforces
     * 9:16, expands stickers and finally opens the camera if needed.
     */
    fun enterGroupShot(template: String) {
        val dmCameraModel = shortVideoContext.creativeModel.initialModel.dmCameraModel
        val sessionID = dmCameraModel.sessionID
        // The participant list holds only the current session ID, and any earlier groupShotData on
        // the model is replaced.
        dmCameraModel.groupShotData = GroupShotDataModel(Collections.singletonList(sessionID), false, template, null)
        sceneHost.hide(getGroupShotScene())
        // Skipped entirely when no upload bar is available.
        getUploadBar()?.let { uploadBar ->
            uploadBar.showDockBar(true)
            uploadBar.setUploadVisibility(0)
            uploadBar.setEffectContainerVisibility(8)
        }
        val bottomTabApi = getBottomTabApi().let { it }
        bottomTabApi.showBottomTab(false)
        bottomTabApi.updateDotVisibility(false)
        // Queues the notice string through the delayed-popup component with -1 as its delay
        // argument.
        getTnsNoticeApi().showWithDelay(R.string.gdv, -1L)
        val mediaSession = cameraApiComponent.getMediaSession()
        val nonCoverScene = CameraScene.NON_COVER_SCENE
        val createEvent = EventFactory8.createEvent(
            AudioCommandType.OPEN_CAMERA_SWITCH_BOTTOM_TAB,
            DuetSource.SHOOT,
        )
        // Switches the media session to the non-cover scene, tagging the switch with an
        // open-camera bottom-tab event whose source is SHOOT.
        mediaSession.switchScene(nonCoverScene, createEvent, false)
        // Group shot records in 9:16, so switch the camera ratio if another one is active
        val ensureSpecTemplate = getChangeCameraSpecApi()?.getSelectedTab()?.resolve()
        val ratio9v16 = AspectRatio3.RATIO_9_16
        // If the spec component is missing, the selected tab reads as null, which differs from
        // 9:16, but the null check below then skips the call.
        if (ensureSpecTemplate != ratio9v16) {
            val changeCameraSpecApi = getChangeCameraSpecApi()
            if (changeCameraSpecApi != null) {
                // Requests the index that 9:16 has in video mode, using the DM group shot tab tag
                // for both tab arguments and TAB_CHANGED as the reason.
                changeCameraSpecApi.checkCanPublish(
                    AspectRatioUtils4.getRatioIndex(RecordMode2.VIDEO_MODE, ratio9v16, false),
                    RecordTabType.DM_GROUP_SHOT.tag,
                    RecordTabType.DM_GROUP_SHOT.tag,
                    RecordParams.TAB_CHANGED,
                )
            }
        }
        // Expands the sticker panel only when that component exists.
        getStickerApi9()?.expand()
        // The camera is opened only when its status reads 0. Preview is turned off first, and the
        // open is tagged with the group-shot event and the "group_shot" label.
        if (cameraApiComponent.getCameraStatus() == 0) {
            cameraApiComponent.setPreviewEnabled(false)
            val openCameraEvent = EventFactory8.createEvent(
                AudioCommandType.OPEN_CAMERA_GROUP_SHOT,
                null,
            )
            cameraApiComponent.openCameraWithEvent(
                false,
                openCameraEvent,
                "group_shot",
            )
        }
    }
    /**
     * Exposes this instance as the API component; the self() call has no other effect.
     */
    override fun getApiComponent(): ComponentMarker {
        self()
        return this
    }
    /**
     * Adds the template scene into the it8 container under a fixed tag, then starts background
     * init with the scene context. Finally it sets upload visibility to 8, the value
     * enterGroupShot later replaces with 0.
     */
    override fun onCreate() {
        super.onCreate()
        sceneHost.add(R.id.it8, getGroupShotScene(), "DMGroupShotTemplateScene")
        launchDmInit(sceneHost.requireSceneContext())
        val uploadBar = getUploadBar()
        if (uploadBar != null) uploadBar.setUploadVisibility(8)
    }
    fun self(): DmGroupShotScene {
        return this
    }
    /**
     * Forwards the file path and duration to the timer-config data, and does nothing when that
     * data is null.
     */
    fun onRecordProgress(filePath: String, duration: Long) {
        val recordAdapterData = getRecordAdapterData()
        recordAdapterData?.notifyProgress(filePath, duration)
    }
}
