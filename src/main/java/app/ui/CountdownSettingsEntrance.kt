/*
 * Opens the countdown settings sheet for the anchor widget and forwards dismiss and end requests
 * to it. onShow does nothing without a data channel or while a sheet is already visible. It seeds
 * the dialog with the view model's current play config and stores the dialog in
 * widget.settingsSheet, where onDismiss and the visibility check find it.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26
import webcast.data.multi_guest_play.CountdownForAllConfig

class CountdownSettingsEntrance(private val widget: CountDownForAllV2AnchorWidget) : SettingsDialogCallback {

    override fun onShow() {
        if (widget.dataChannel == null) return
        val sheet = widget.settingsSheet
        val isVisible = isTrue(sheet?.isVisible)
        if (isVisible) return

        val session: IMultiGuestPlaySession? = LiveInteractServices.multiGuestV3Service.currentSession()
        val users = session?.linkUsers()
        if (session == null || users == null || users.size <= 1) {
            // The toast does not stop the flow, and the dialog is still opened below.
            ToastUtils.show(R.string.w_c)
        }

        val dc = widget.dataChannel
        val vm = widget.viewModel
        // With no view model or content, a default-constructed config is used.
        val playConfig = vm?.content?.playConfig ?: CountdownForAllConfig()
        val mappedConfig = CountdownConfigMapper.toWrapper(playConfig)
        val updater = widget.updater.value

        val dialog = CountDownForAllV2SettingsDialog(
            dc,
            2,
            "playbook_entity",
            mappedConfig,
            updater,
            null,
        )
        dialog.onDismissCallback = AwS588S0100000_26(widget, 100)

        val wc = widget.widgetCallback
        var fragment: Fragment? = null
        if (wc != null) {
            // A null fragment is passed on as is when the widget has no callback.
            fragment = wc.fragment
        }
        dialog.showSheet(fragment, null, "CountDownForAllV2SettingsDialog")
        // The dialog is stored after it is shown, so onDismiss can close it and a second onShow
        // returns early.
        widget.settingsSheet = dialog
    }

    override fun onDismiss() {
        widget.settingsSheet?.close(1)
    }

    override fun onEnd() {
        widget.viewModel?.endCountDownForAll2()
    }
}
