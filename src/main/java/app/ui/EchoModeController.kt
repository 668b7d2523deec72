/*
 * Wires an echo-mode switch in a toolbar panel to EchoModeManager. On panel open it finds the
 * switch and hint views, starts the switch disabled, and passes a callback to the panel's
 * DataChannel that sets the switch's state and enables it. On panel close it logs the final
 * echo-mode state and passes this controller to the same channel. Most other listener callbacks do
 * nothing.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.EchoModeChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class EchoModeController : WidgetListener {
    @JvmField
    var toggleView: SwitchView? = null
    @JvmField
    var hintView: View? = null
    @JvmField
    var panelChannel: DataChannel? = null

    override fun onClick(view: View) {}

    override fun onLongClick(view: View): Boolean {
        return false
    }

    /**
     * The views and the channel are stored in fields because the click handler and onPanelClose
     * use them after this method returns.
     */
    override fun onPanelOpen(toolbar: ToolbarView, channel: DataChannel?) {
        panelChannel = channel
        toggleView = toolbar.findViewById(R.id.g5_)
        hintView = toolbar.findViewById(R.id.xhj)
        // The switch starts hidden-hint, disabled and non-toggling until the channel callback
        // enables it, and disabled clicks are still delivered so the handler below can show the
        // hint.
        ViewVisibilityUtils.setVisibleOrGone(hintView, false)
        toggleView?.setToggleEnabled(false)
        toggleView?.setDebounceClickEnabled(true)
        toggleView?.setDelayInterval(500)
        toggleView?.setEnabled(false)
        toggleView?.setDisabledAlpha(1.0f)
        ViewClickCompat.setAllowClickWhenDisabled(toggleView, true)
        // The callback value sets the switch's pressed state and enables the switch.
        channel?.ZF2(
            EchoModeChannel::class.java, this) {
                toggleView?.setTogglePressed(it)
                toggleView?.setEnabled(true)
            }
        toggleView?.let {
            ViewActionHelper.setOnClickListener(it, View.OnClickListener { view ->
                if (EchoModeManager.isEchoModeUseful()) {
                    EchoModeManager.setEchoModeOn(view.isPressed)
                    toggleView?.setTogglePressed(view.isPressed)
                } else {
                    if (toggleView?.isToggle() == true) {
                        ViewVisibilityUtils.setVisibleOrGone(hintView, true)
                    }
                    toggleView?.setTogglePressed(true)
                    toggleView?.setToggleEnabled(false)
                }
            })
        }
    }

    override fun onPanelClose(toolbar: ToolbarView, channel: DataChannel?) {
        LiveEventFactory.createEvent("livesdk_earphone_monitor_effective_switch").apply {
            setDataChannelLogs(panelChannel)
            // Boolean compareTo(false) gives 1 when echo mode is on and 0 when it is off.
            putValue(
                EchoModeManager.isEchoModeOn().compareTo(false),
                "earphone_status"
            )
        }.send()
        panelChannel?.VF2(this@EchoModeController)
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onChannelChanged(dataChannel: DataChannel) {
    }

    override fun isAnimating(): Boolean {
        return false
    }

    override fun refresh() {
    }

    override fun isExpanded(): Boolean {
        return false
    }

    override fun getDuration(): Long {
        return 500L
    }

    override fun setEnabledState(enabled: Boolean) {
    }

    override fun onClose() {
    }

    override fun onMenuShown(){}

    override fun bindChannel(dataChannel: DataChannel) {
    }
}
