/*
 * Handles the group-shot bottom tab being selected or left on the record screen, moving shared
 * record-page components into a DM-camera setup and back. GroupShotTabComponent creates one of
 * these per tab item and passes itself in. Both callbacks therefore read and write that
 * component's injected components, its Keva store and its tabState counter. Selecting configures
 * the edit view and toolbar, collapses the countdown panel, starts recording and may report a tab
 * click. Leaving the tab expands the panel, resets tabState to 2, reopens the camera and stops
 * recording for DM camera mode tags.
 */
package app.ui

import app.recorder.RecordEnvironment
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS251S0000000_21

public class GroupShotTabCallback(
    val component: GroupShotTabComponent,
    val linkHelper: RecordEnvironment
) : TabListener {
    override fun onTabChanged(prev: Any?, current: Any?, source: RecordTabLayout) {
    }

    /**
     * Always returns true. Each optional component read from recordAdapterApi is skipped when its
     * holder value is null, so a missing component does not stop the later steps.
     */
    override fun onTabSelected(item: BottomTabItem, event: ModeEvent): Boolean {
        component.shortVideoContext.shootMode = 27
        val shortVideoComponent = component.recordAdapterApi.recordAdapterApi.value as ShortVideoComponent?
        if (shortVideoComponent != null) {
            shortVideoComponent.setDmCameraMode(true)
        }
        // When the optional config allows lazy loading, the edit-view setup is handed to the
        // component registry as a callback for ArtistAccess instead of being done now. Otherwise
        // the edit view is resolved at once and configured directly.
        if (LazyConfigHelper.isLazyLoadAllowed(component.lazyControlProgressConfig)) {
            component.diContainer.resolve(ComponentRegistry4::class.java, null).withComponent(
                ArtistAccess::class.java,
                AwS251S0000000_21(17)
            )
        } else {
            val controlProgressApiComponent = component.diContainer.resolve(
                RecordEditView::class.java,
                null
            )
            // Only an edit view that also implements ArtistAccess gets the idle style. Every
            // resolved view gets item 1 selected and its controls hidden.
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
        // When the bottom tab is hidden, the bar is told not to show and the optional popup is
        // scheduled. The upload hiding, the per-account flag and the camera close happen only in
        // the else branch, when the tab is visible.
        if (component.bottomTabHidden) {
            component.bottomTabApiComponent.showBottomTab(false)
            val delayedPopup = component.tnsNoticeComponent
            if (delayedPopup != null) {
                delayedPopup.showWithDelay(
                    R.string.gdv,
                    -1L
                )
            }
        } else {
            val activityComponentState2 = component.recordAdapterApi.musicEvent.value as ActivityComponentState?
            if (activityComponentState2 != null) {
                activityComponentState2.setUploadVisibility(8)
            }
            val keva = component.kevaLazy.value as Keva
            // The key is "account" followed by the current user's secUid. onTabUnselected writes
            // false to the same key under the same visibility condition, so the flag is true only
            // while this tab is selected.
            val builder = StringBuilderUtils.newBuilder().append("account")
            val currentUser = ServiceLocator30.get().accountService.currentUser
            keva.storeBoolean(StringBuilderUtils.build(builder.append(if (currentUser != null) currentUser.secUid else null)), true)
            val cameraSwitcher = component.cameraApiComponent.cameraSwitcher()
            // Makes sure the lazily created scene exists before the camera is switched.
            component.sceneLazy.value
            // The camera is closed for the non-cover scene and tagged as a user switch to another
            // tab. onTabUnselected reopens the same scene.
            cameraSwitcher.closeCamera(
                CameraScene.NON_COVER_SCENE,
                EventFactory8.closeCameraEvent(
                    AnalyticsEvent6.CLOSE_CAMERA_SWITCH_TO_TAB_OTHER,
                    OperationSource.USER_OPERATION
                )
            )
        }
        // Any entry other than "group_shot" is given a fixed enter method type. That type later
        // fills enter_dm_type in the tracked click.
        if (component.shortVideoContext.creativeModel.initialModel.dmCameraModel.enterDM != "group_shot") {
            component.shortVideoContext.creativeModel.initialModel.dmCameraModel.enterMethodType = "group_shot_initiate_dm_camera"
        }
        val expandablePanel = component.recordAdapterApi.countdownConfig.value as ExpandablePanel?
        if (expandablePanel != null) {
            expandablePanel.setExpanded(false)
        }
        // Recording is started on the control held in zoomState. onTabUnselected stops it only for
        // certain mode tags.
        val recordControl = component.recordAdapterApi.zoomState.value as RecordControl?
        if (recordControl != null) {
            recordControl.startRecording()
        }
        val shortVideoContext = linkHelper.shortVideoContext()
        // The tab click is only reported once the selection counter has reached 2.
        val tabState = component.tabState
        // The counter starts at 0 when the tab is visible by default and at 2 otherwise, and
        // onTabUnselected resets it to 2. Example: starting at 0, the first selection moves it to
        // 1 and the second to 2 without reporting. The third selection, or any selection after
        // leaving the tab, reports.
        if (tabState < 2) {
            component.tabState = tabState + 1
        } else {
            // These parameters come from the environment's short video context, which is read
            // separately from component.shortVideoContext above.
            val eventParams = EventParams7()
            eventParams.putString("tab_name", "group_shot")
            val dmCameraModel = shortVideoContext.creativeModel.initialModel.dmCameraModel
            eventParams.putString("enter_dm", dmCameraModel.enterDM)
            val enterMethodType = dmCameraModel.enterMethodType
            if (enterMethodType != null) {
                eventParams.putString("enter_dm_type", enterMethodType)
            } else {
                // Without an enter method type, the value is built from a prefix and enterDM. For
                // example, enterDM "chat" gives "group_shot_chat".
                eventParams.putString(
                    "enter_dm_type",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("group_shot_")
                            .append(dmCameraModel.enterDM)
                    )
                )
            }
            EventTracker43.trackEventAll("click_dm_camera_tab", eventParams.params)
        }
        return true
    }

    /**
     * Undoes the selection setup and always returns true. onTabItemRemoved is the mode event whose
     * tag decides whether recording is stopped.
     */
    override fun onTabUnselected(
        onTabSelected: BottomTabItem,
        onTabItemRemoved: ModeEvent
    ): Boolean {
        val controlProgressApiComponent = component.controlProgressApiComponent
        if (controlProgressApiComponent != null) {
            controlProgressApiComponent.setCountdownVisible(true)
        }
        if (!component.bottomTabHidden) {
            val keva = component.kevaLazy.value as Keva
            val builder = StringBuilderUtils.newBuilder().append("account")
            val currentUser = ServiceLocator30.get().accountService.currentUser
            keva.storeBoolean(
                StringBuilderUtils.build(
                    builder.append(if (currentUser != null) currentUser.secUid else null)
                ),
                false
            )
        }
        val expandablePanel = component.recordAdapterApi.countdownConfig.value as ExpandablePanel?
        if (expandablePanel != null) {
            expandablePanel.setExpanded(true)
        }
        // Setting the counter to 2 makes the next onTabSelected report the click right away.
        component.tabState = 2
        val cameraSwitcher = component.cameraApiComponent.cameraSwitcher()
        // Makes sure the lazily created scene exists before the camera is switched.
        component.sceneLazy.value
        // Here the camera is reopened before recording is stopped below.
        cameraSwitcher.openCamera(
            CameraScene.NON_COVER_SCENE,
            EventFactory8.openCameraEvent(
                AudioCommandType.OPEN_CAMERA_SWITCH_BOTTOM_TAB,
                DuetSource.SHOOT
            ),
            false
        )
        // The stop call is made only when the mode event's tag matches one of these three DM
        // camera tab types.
        if (onTabItemRemoved.tag == RecordTabType.NEW_BOTTOM_DM_CAMERA.tag || onTabItemRemoved.tag == RecordTabType.RECORD_LIGHTENING_DM_PHOTO.tag || onTabItemRemoved.tag == RecordTabType.RECORD_LIGHTENING_DM_VIDEO.tag) {
            val recordControl = component.recordAdapterApi.zoomState.value as RecordControl?
            if (recordControl != null) {
                recordControl.stopRecording()
            }
        }
        return true
    }
}
