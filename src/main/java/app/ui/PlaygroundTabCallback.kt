/*
 * Handles the playground tab being selected or left, moving the record screen into and out of a
 * DM-camera setup through the QuickPhotoModule passed in. Both callbacks share that module's
 * injected components, its Keva store and its stage counter, which onTabUnselected resets to 2. On
 * every selection the code hides the upload entry, sets a per-account flag, closes the camera,
 * starts recording and sends a game-result event. A tab-click event is also sent once the counter
 * allows it. Leaving the tab clears the flag, stops recording for DM camera mode tags and reopens
 * the camera.
 */
package app.ui

import app.recorder.RecordEnvironment
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import kotlin.jvm.internal.AwS251S0000000_21

public class PlaygroundTabCallback(
    val component: QuickPhotoModule,
    val linkHelper: RecordEnvironment
) : TabListener {
    override fun onTabChanged(prev: Any?, current: Any?, source: RecordTabLayout) {
    }

    /**
     * Always returns true. Holders from recordAdapterApi whose value is null are skipped, so the
     * later steps still run.
     */
    override fun onTabSelected(item: BottomTabItem, event: ModeEvent): Boolean {
        component.shortVideoContext.shootMode = 27
        val shortVideoComponent = component.recordAdapterApi.recordAdapterApi.value as ShortVideoComponent?
        if (shortVideoComponent != null) {
            shortVideoComponent.setDmCameraMode(true)
        }
        // When lazy loading is allowed, the edit-view setup is registered as an ArtistAccess
        // callback with the component registry. Otherwise the edit view is resolved and configured
        // immediately.
        if (LazyConfigHelper.isLazyLoadAllowed(component.lazyControlProgressConfig)) {
            component.diContainer.resolve(ComponentRegistry4::class.java, null).withComponent(
                ArtistAccess::class.java,
                AwS251S0000000_21(18)
            )
        } else {
            val controlProgressApiComponent = component.diContainer.resolve(
                RecordEditView::class.java,
                null
            )
            // Only views that also implement ArtistAccess get the idle style. Every resolved view
            // gets item 1 selected and its controls hidden.
            if (controlProgressApiComponent is ArtistAccess) {
                controlProgressApiComponent.setIdleStyle(PhotoIdleStyle.DEFAULT)
            }
            controlProgressApiComponent.setEditSelected(1, true)
            controlProgressApiComponent.setControlsVisible(false, false)
        }
        val toolbarView = component.recordAdapterApi.previewState.value as ToolbarView2?
        if (toolbarView != null) {
            toolbarView.refresh()
        }
        val swipeControl = component.recordAdapterApi.swipeControl.value as SwipeControl?
        if (swipeControl != null) {
            swipeControl.setSwipeEnabled(false)
        }
        val activityComponentState = component.recordAdapterApi.musicEvent.value as ActivityComponentState?
        if (activityComponentState != null) {
            activityComponentState.setEffectContainerVisibility(8)
        }
        // This callback has no hidden-bottom-tab branch, so the upload hiding, the account flag
        // and the camera close run on every selection.
        val activityComponentState2 = component.recordAdapterApi.musicEvent.value as ActivityComponentState?
        if (activityComponentState2 != null) {
            activityComponentState2.setUploadVisibility(8)
        }
        val keva = component.kevaLazy.value as Keva
        // The key is "account" followed by the current user's secUid. onTabUnselected writes false
        // to the same key, so the flag is true only while this tab is selected.
        val builder = StringBuilderUtils.newBuilder().append("account")
        val currentUser = ServiceLocator30.get().accountService.currentUser
        keva.storeBoolean(
            StringBuilderUtils.build(
                builder.append(if (currentUser != null) currentUser.secUid else null)
            ),
            true
        )
        val cameraSwitcher = component.cameraApiComponent.cameraSwitcher()
        // Makes sure the lazily created scene exists before the camera is switched.
        component.sceneLazy.value
        // The camera is closed for the non-cover scene as a user switch to another tab.
        // onTabUnselected reopens that same scene.
        cameraSwitcher.closeCamera(
            CameraScene.NON_COVER_SCENE,
            EventFactory8.closeCameraEvent(
                AnalyticsEvent6.CLOSE_CAMERA_SWITCH_TO_TAB_OTHER,
                OperationSource.USER_OPERATION
            )
        )
        // Any entry other than "group_shot" gets the fixed type "group_shot_initiate_dm_camera",
        // which later fills enter_dm_type.
        if (component.shortVideoContext.creativeModel.initialModel.dmCameraModel.enterDM != "group_shot") {
            component.shortVideoContext.creativeModel.initialModel.dmCameraModel.enterMethodType = "group_shot_initiate_dm_camera"
        }
        val expandablePanel = component.recordAdapterApi.countdownConfig.value as ExpandablePanel?
        if (expandablePanel != null) {
            expandablePanel.setExpanded(false)
        }
        val recordControl = component.recordAdapterApi.zoomState.value as RecordControl?
        if (recordControl != null) {
            // Recording is started here. onTabUnselected stops it only for specific mode tags.
            recordControl.startRecording()
        }
        val shortVideoContext = linkHelper.shortVideoContext()
        val dmCameraModel = shortVideoContext.creativeModel.initialModel.dmCameraModel
        val tracker = MediaServiceProxy.getMediaSession().tracker()
        val sessionId = dmCameraModel.sessionID
        val chatType = dmCameraModel.chatType
        var enterDm = dmCameraModel.enterDM
        // A null enterDM is sent to the game tracker as an empty string. The tracker call runs on
        // every selection, regardless of the stage counter.
        if (enterDm == null) {
            enterDm = ""
        }
        tracker.trackGameResult(chatType, sessionId, enterDm, "click_tab")
        // The tab click is only reported once the selection counter has reached 2.
        val stage = component.stage
        // Below 2, a selection only increments the counter. Since onTabUnselected sets stage to 2,
        // any reselection after leaving the tab reports. Example: stage 1 becomes 2 silently, and
        // the following selection reports.
        if (stage < 2) {
            component.stage = stage + 1
        } else {
            val eventParams = EventParams7()
            eventParams.putString("tab_name", "playground")
            eventParams.putString("enter_dm", dmCameraModel.enterDM)
            val enterMethodType = dmCameraModel.enterMethodType
            if (enterMethodType != null) {
                eventParams.putString("enter_dm_type", enterMethodType)
            } else {
                // Without an enter method type, the value is built from the prefix and enterDM.
                // For example, enterDM "chat" gives "playground_chat".
                eventParams.putString(
                    "enter_dm_type",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("playground_")
                            .append(dmCameraModel.enterDM)
                    )
                )
            }
            EventTracker43.trackEventAll("click_dm_camera_tab", eventParams.params)
        }
        return true
    }

    /**
     * Reverses the selection setup and always returns true. onTabItemRemoved is the mode event
     * whose tag decides whether recording stops.
     */
    override fun onTabUnselected(
        onTabSelected: BottomTabItem,
        onTabItemRemoved: ModeEvent
    ): Boolean {
        val controlProgressApiComponent = component.controlProgressApiComponent
        if (controlProgressApiComponent != null) {
            controlProgressApiComponent.setCountdownVisible(true)
        }
        // The flag is cleared on every deselection, matching the unconditional write in
        // onTabSelected.
        val keva = component.kevaLazy.value as Keva
        val builder = StringBuilderUtils.newBuilder().append("account")
        val currentUser = ServiceLocator30.get().accountService.currentUser
        keva.storeBoolean(
            StringBuilderUtils.build(
                builder.append(if (currentUser != null) currentUser.secUid else null)
            ),
            false
        )
        val expandablePanel = component.recordAdapterApi.countdownConfig.value as ExpandablePanel?
        if (expandablePanel != null) {
            expandablePanel.setExpanded(true)
        }
        // Resetting to 2 makes the next selection send the tab-click event immediately.
        component.stage = 2
        // Recording is stopped before the camera is reopened, and only for the three DM camera tab
        // tags.
        if (onTabItemRemoved.tag == RecordTabType.NEW_BOTTOM_DM_CAMERA.tag || onTabItemRemoved.tag == RecordTabType.RECORD_LIGHTENING_DM_PHOTO.tag || onTabItemRemoved.tag == RecordTabType.RECORD_LIGHTENING_DM_VIDEO.tag) {
            val recordControl = component.recordAdapterApi.zoomState.value as RecordControl?
            if (recordControl != null) {
                recordControl.stopRecording()
            }
        }
        val cameraSwitcher = component.cameraApiComponent.cameraSwitcher()
        // Makes sure the lazily created scene exists before the camera is switched.
        component.sceneLazy.value
        // The camera is reopened for the non-cover scene that onTabSelected closed.
        cameraSwitcher.openCamera(
            CameraScene.NON_COVER_SCENE,
            EventFactory8.openCameraEvent(
                AudioCommandType.OPEN_CAMERA_SWITCH_BOTTOM_TAB,
                DuetSource.SHOOT
            ),
            false
        )
        return true
    }
}
