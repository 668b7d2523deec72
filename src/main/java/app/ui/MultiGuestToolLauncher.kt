/*
 * Opens the multi-guest quick-play panel. openToolSheet shows the tool sheet fragment, and
 * openPlaybookOrTool chooses between that sheet and the playbook flow based on role, a debug flag
 * and the entry channel.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.linkroom.toolbarsheet.MultiGuestToolAndPlayFragment
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * @description 快捷玩法打开统一入口，兼容新老玩法
 */
object MultiGuestToolLauncher {
    fun openToolSheet(
        dataChannel: DataChannel?,
        liveSelectChannel: String?,
        callback: (() -> Unit)?,
    ) {
        // If the channel or its FragmentManager is missing, the method returns before the callback
        // runs.
        dataChannel ?: return
        val fragmentManager = dataChannel.get(DialogHostFragment::class.java) as FragmentManager? ?: return

        // The callback runs before the sheet is shown.
        if (callback != null) {
            callback.invoke()
        }

        val sheetOptions = SheetOptions()
        sheetOptions.configure(0, null)
        sheetOptions.cornerRadius = ResourceUtils.dpToPx(12f).toInt()

        val bundle = Bundle()
        // Marks the open as coming from "liveshow_icon", with liveSelectChannel passed as the
        // from-page value.
        ViewUtils2.putBundleString("com.bytedance.android.live.liveinteract.multiguestv3.main.common.SOURCE", "liveshow_icon", bundle)
        ViewUtils2.putBundleString("com.bytedance.android.live.liveinteract.multiguestv3.main.common.FROM_PAGE", liveSelectChannel, bundle)
        FragmentNavigator.navigate(fragmentManager, MultiGuestToolAndPlayFragment::class.java, "multi_guest_tool_and_play", sheetOptions, bundle)
    }

    /**
     * 根据开关打开新版玩法或老版玩法
     */
    fun openPlaybookOrTool(
        dataChannel: DataChannel?,
        liveSelectChannel: String?,
        callback: (() -> Unit)?,
    ) {
        // Only an anchor with isDebug true goes past this point. For example, a non-anchor, or an
        // anchor with isDebug false, always gets the tool sheet.
        if (!LinkRoleHelper.isAnchor() || !DebugFlags8.isDebug) {
            openToolSheet(dataChannel, liveSelectChannel, callback)
        } else {
            // Even on the playbook path, the "room_funkit_icon" entry still opens the tool sheet.
            if (liveSelectChannel == "room_funkit_icon") {
                openToolSheet(dataChannel, liveSelectChannel, callback)
            } else {
                // Here the callback runs regardless of whether a service is later found to start
                // the playbook.
                callback?.invoke()
                ServiceLocator.get(ILoggerService::class.java).flush()
                EventReporter.configHolder(BizChannel.PLAYBOOK, ActionEvent.ofRemoved(liveSelectChannel), null)
                // The service bound to the channel is preferred, and the return stops the default
                // service from also starting a playbook. The default is used when the channel is
                // null or has no service.
                if (dataChannel != null) {
                    val anchorService = AnchorServiceLocator.get(dataChannel)
                    if (anchorService != null) {
                        anchorService.startPlaybook(false, "", ConfigHolder(liveSelectChannel, false), PanelScene.MULTI_GUEST, null)
                        return
                    }
                }
                AnchorServiceFactory.getDefault()?.startPlaybook(false, "", ConfigHolder(liveSelectChannel, false), PanelScene.MULTI_GUEST, null)
            }
        }
    }
}
