/*
 * Handles selection changes for the DM camera tab and reaches all state through the component it
 * was given. On selection it does the following: re-enables swiping, rounds the preview corners,
 * sets the shoot mode and refreshes the toolbar. It also requests permission if needed, sets
 * recording by video or photo tag, configures the duration switch and may show the complex tab. It
 * logs a click only when the tab index really moves. Deselection reverses the corner rounding and
 * hides the complex tab. Both handlers return true.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import recorder.ShortVideoContextProvider

/**
 * 底部标签列表事件
 */
class DmCameraTabListener(
    private val component: DmCameraTabComponent,
    private val contextProvider: ShortVideoContextProvider
) : TabChangeListener2 {

    override fun onTabSelected(tab: BottomTabItem, modeEvent: ModeEvent): Boolean {
        // 开启滑动
        val swipeControl =
            component.recordAdapterApi.getSwipeControl().value as SwipeControl?
        swipeControl?.setSwipeEnabled(true)
        // The ratio is resolved for video mode at 9:16, and the target tab is passed on. Because
        // of as?, a next value that is not a String becomes null.
        component.changeCameraSpecApiComponent?.checkCanPublish(
            AspectRatioUtils4.resolveAspectRatio(RecordMode2.VIDEO_MODE, AspectRatio3.RATIO_9_16, false),
            modeEvent.tabIndexState?.next as? String,
            modeEvent.tabTag,
            RecordParams.TAB_CHANGED
        )
        // 设置 12 dp CornerRadius
        CornerRadiusUtil.applyCornerRadius(
            component.cameraApiComponent.previewView,
            DisplayUtils.dpToPxSystem(12f)
        )
        component.shortVideoContext.shootMode = 24
        val shortVideoComponentApi = component.recordAdapterApi.getRecordAdapterApi().value as PlanCUIApiComponent?
        shortVideoComponentApi?.setEnabled(true)
        val toolbarViewApi = component.recordAdapterApi.getPreviewState().value as ToolbarView2?
        toolbarViewApi?.refresh()
        // 请求权限
        if (component.permissionComponent?.getPermissionLiveData()?.value == true) {
            component.permissionComponent?.requestPermission()
        }
        // The video tag turns recording on and the photo tag turns it off. Any other tag leaves
        // the record control unchanged.
        if (component.tag == RecordTabType.RECORD_LIGHTENING_DM_VIDEO.tag) {
            val dmCameraModel = component.shortVideoContext.creativeModel.initialModel.dmCameraModel
            // The notice is hidden only when the record guide is due and the shooting notice is
            // not.
            if (dmCameraModel.shouldDisplayRecordGuide && !dmCameraModel.shouldDisplayTnsNoticeShooting) {
                component.tnsNoticeComponent?.hide()
            }
            val recordControlApi = component.recordAdapterApi.getZoomState().value as RecordControl?
            recordControlApi?.setRecordEnabled(true)
        } else if (component.tag == RecordTabType.RECORD_LIGHTENING_DM_PHOTO.tag) {
            val recordControlApi = component.recordAdapterApi.getZoomState().value as RecordControl?
            recordControlApi?.setRecordEnabled(false)
        }
        val switchDurationConfig = SwitchDurationConfig(true)
        switchDurationConfig.isShortMode = modeEvent.isShortMode
        switchDurationConfig.switchType = 2
        component.bottomTabApiComponent.configSwitchDuration(switchDurationConfig)
        // The complex tab is shown only when the switch is on and the tab is not hidden.
        // onTabUnselected uses the same check, so show and hide stay paired.
        if (LightningSwitch.isEnabled() && !component.hidden) {
            component.bottomTabApiComponent.showComplexTab(View.VISIBLE, modeEvent.tabIndexState)
            component.bottomTabApiComponent.selectDefaultSubTab()
        }
        val tabIndexState = modeEvent.tabIndexState
        if (tabIndexState != null) {
            val next = tabIndexState.next
            val current = tabIndexState.current
            // A click is logged only for a real move. If next is null or equal to current, nothing
            // is tracked.
            if (next != null && next != current) {
                component.trackClickDmCameraTab(contextProvider.shortVideoContext)
            }
        }
        return true
    }

    override fun onTabUnselected(tab: BottomTabItem, modeEvent: ModeEvent): Boolean {
        // Sets the corner radius back to 0 dp, undoing the 12 dp applied on selection.
        CornerRadiusUtil.applyCornerRadius(
            component.cameraApiComponent.previewView,
            DisplayUtils.dpToPxSystem(0f)
        )
        if (LightningSwitch.isEnabled() && !component.hidden) {
            component.bottomTabApiComponent.showComplexTab(View.GONE, modeEvent.tabIndexState)
        }
        return true
    }

    override fun onTabChanged(previous: Any?, current: Any?, tabLayout: RecordTabLayout) {

    }

}
