/*
 * Profile-card toggle for marking a viewer. Binding syncs the toggle with the user's marked flag,
 * reports events, and subscribes to mark updates so the toggle follows later changes. Turning the
 * toggle on, or tapping the icon, opens the mark-viewer notice sheet. The item shows only for
 * users other than the room owner whose enigma mask is off.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.adminsetting.MarkViewerNotionFragment
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting
import com.bytedance.android.livesdk.usercard.LiveProfileManageNewDialog
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class MarkViewerHandler(
    val room: Room,
    var user: User,
    val dataChannel: DataChannel,
) : CallbackHolder(), UserMarkViewCallback {

    /**
     * Takes the new user but carries over enigma info, display id and nickname from the current
     * one, so a refresh does not lose them.
     */
    override fun updateUser(user1: User) {
        val current = user
        user1.enigmaInfo = current.enigmaInfo
        user1.displayId = current.displayId
        user1.nickName = user.nickName
        user = user1
    }

    override fun bind(profileActionView: ProfileActionView?, context: Context?) {
        actionView = profileActionView
        hostContext = context
        syncMarkState()
        if (LiveMarkViewerOptimizationSetting.INSTANCE.getValue()) {
            val highlightSetting = SettingsHolder.showMarkViewerHighlight
            if (highlightSetting.getValue()) {
                profileActionView?.postDelayedUpdate()
                val event = LiveEventFactory.createEvent("livesdk_anchor_mark_viewer_highlight")
                event.setDataChannelLogs(dataChannel)
                val liveMode = dataChannel.get(LiveModeChannel::class.java)
                event.setLiveType(liveMode?.logStreamingType)
                event.putValue(user.id.toString(), "to_user_id")
                event.putValue(
                    if (dialogHost is LiveProfileManageNewDialog) "link_audience_profile_settings" else "comment_panel",
                    "enter_from_page",
                )
                event.report()
                // Clearing the setting makes later binds skip this block, so the highlight update
                // and its event happen once.
                highlightSetting.setValue(false)
            }
        }
        // Unlike the highlight event, this one is reported on every bind, with the icon state
        // taken from the user's marked flag.
        val event = LiveEventFactory.createEvent("livesdk_anchor_mark_viewer_switch")
        event.setDataChannelLogs(dataChannel)
        event.putValue(user.id.toString(), "to_user_id")
        event.putValue("show", "action_type")
        event.putValue(if (user.isAnchorMarked) "on" else "off", "icon_type")
        event.putValue(if (dialogHost is LiveProfileManageNewDialog) "profile_card" else "click_comment", "enter_from")
        event.report()
        val markSubject = UserMarkHelper.markSubject
        // Re-syncs the toggle when the shared mark subject emits a change that passes the filter;
        // the subscription is tied to the dialog host's lifecycle owner.
        HiddenObservable(markSubject)
            .filter(MarkedUserFilter(this, 3))
            .convert(AutoDisposeHelper.bindLifecycle(dialogHost?.getTargetLifecycleOwner()))
            .subscribe { syncMarkState() }
    }

    override fun getIconClickAction(): Function0<Unit> = { showNotionSheet() }

    override fun isVisible(sceneType: SceneType?): Boolean {
        val owner = room.owner
        // A null owner counts as someone else. A non-owner whose enigma info is null, or whose
        // mask is off, is visible, while the room owner never is.
        if (owner == null || owner.id != user.id) {
            val enigmaInfo = user.enigmaInfo
            if (!(enigmaInfo?.isEnigmaMaskOn).orFalse()) {
                return true
            }
        }
        return false
    }

    override fun isAvailable(sceneType: SceneType?): Boolean {
        return isVisible(sceneType)
    }

    /**
     * Turning the toggle on enables the view and opens the notice sheet; turning it off only
     * disables the view.
     */
    override fun getToggleAction(): Function1<Boolean, Unit> = { checked ->
        actionView?.setEnabled(checked)
        if (checked) {
            showNotionSheet()
        }
    }

    fun syncMarkState() {
        val view = actionView
        // Writes only when the state differs from the marked flag; with no view bound, the safe
        // call does nothing.
        if (view == null || view.isEnabled() != user.isAnchorMarked) {
            actionView?.setEnabled(user.isAnchorMarked)
        }
    }

    fun showNotionSheet() {
        // Returns without showing anything when there is no dialog host or fragment manager.
        val host = dialogHost ?: return
        val manager = host.getFragmentMgr() ?: return
        val sheetOptions = SheetOptions()
        sheetOptions.dimBehindType = 1
        val bundle = Bundle()
        AndroidApiProxy.putString(
            "enter_from",
            if (dialogHost is LiveProfileManageNewDialog) "profile_settings_panel" else "comment_panel",
            bundle,
        )
        LiveKernelVm.show(manager, MarkViewerNotionFragment::class.java, "mark_viewer_notion", sheetOptions, bundle)
    }
}
