/*
 * Reacts to the edit toolbar sheet's collapse, expand-resume, scroll and drag callbacks. It
 * switches the toolbar view model between dark mode off with state 0 and dark mode on with state
 * 1, and it gates expansion. On resume it also hides the caption tip, may show a one-time
 * save-local guide, and sends tracking events.
 */
package app.ui

import app.event.ToolbarItemConfig
import com.bytedance.keva.Keva
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import kotlin.jvm.internal.AwS409S0200000_15

class EditToolbarSheetCallback(@JvmField val scene: EditToolbarScene) : BatchViewStateListener {

    override fun onCollapsed() {
        EditToolbarScene.log("onCollapsed")
        scene.getToolbarViewModel().setDarkMode(false)
        (scene.getToolbarViewModel() as? EditToolbarViewModel)?.setCurrentState(0)
    }

    /**
     * Expansion is refused whenever ReuseEffectChecks reports it disabled for this activity and
     * publish model.
     */
    override fun canExpand(): Boolean {
        return !ReuseEffectChecks.isExpandDisabled(scene.mActivity, scene.getPublishModel())
    }

    override fun onDragStarted() {}

    override fun onViewResumed() {
        // Item 1800 is disabled unless LivePhotoTipGate reports its tip hidden.
        if (!LivePhotoTipGate.isLivePhotoTipHidden()) {
            scene.setItemEnabled(1800, false)
        }
        EditToolbarScene.log("onExpanded")

        scene.getTipManager().updateTips(false, true, false)
        scene.getToolbarViewModel().setDarkMode(true)
        (scene.getToolbarViewModel() as? EditToolbarViewModel)?.setCurrentState(1)

        // Playback is paused only if the mix presenter exists and is playing; resume = true is
        // passed with it.
        if (scene.mixPresenter?.isPlaying() == true) {
            scene.mixPresenter?.updatePanelStatus(
                PanelStatusParams(play = false, resume = true)
            )
        }

        val guideState = SaveLocalGuideState()
        // The guide path needs both the experiment switch and save-local support for the publish
        // model.
        if (ExperimentManager.getInstance().getBooleanValue(31744, "studio_guide_save_local_new_entrance_show", true, false)
            && SaveLocalHelper.isSaveLocalSupported(scene.getPublishModel())
        ) {
            AppServiceHub.get().applicationService
            val repoName = "keva_repo_send_to_dm" + AppLog.getServerDeviceId()
            val showGuide = AwS409S0200000_15(guideState, scene, 94)
            // The repo name includes the server device id. showGuide runs only while the flag is
            // unset, and the flag is stored only if it returns true.
            val repo = Keva.getRepo(repoName)
            // Remembered per device once the guide has been shown
            if (!repo.getBoolean("keva_repo_send_to_dm", false) && showGuide.invoke() as Boolean) {
                repo.storeBoolean("keva_repo_send_to_dm", true)
            }
        }

        if (scene.getTipManager().isShowing(ToolbarTipType.CAPTION)) {
            scene.getTipManager().hideTip(ToolbarTipType.CAPTION, false)
        }

        val videoModel = scene.getPublishModel()
        val params = AutoCutTracker.createBaseParams(videoModel)
        params.putString("content_type", PublishEditHelper.getContentTypeStr(videoModel))
        params.putString("content_source", PublishEditHelper.getContentSourceType(videoModel))
        // putInt takes the value first and the key second.
        params.putInt(DraftInfo.getVideoSourceType(videoModel), "is_multi_content")
        EventTracker.trackEventAll("click_more_icon", params.params)

        EventTracker.trackEventAll("click_expand_button", AutoCutTracker.createBaseParams(scene.getPublishModel()).params)
    }

    /**
     * Only a scroll to position 0 is tracked.
     */
    override fun onPositionChanged(position: Int) {
        if (position == 0) {
            EventTracker.trackEventAll("scroll_tool_bar", AutoCutTracker.createBaseParams(scene.getPublishModel()).params)
        }
    }

    override fun onItemsChanged(oldList: List<ToolbarItemConfig>, newList: List<ToolbarItemConfig>) {}
}
