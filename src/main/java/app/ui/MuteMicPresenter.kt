/*
 * Drives a microphone mute toggle that appears either as a switch in a toolbar panel or as an icon
 * inside a settings item. onPanelOpen sets up switch mode and bind sets up icon mode. Both set
 * iconMode and then call bindSwitch, which stores the views and channel, applies the current
 * disabled state, wires a throttled click to toggleMute and observes channel events that refresh
 * the view. toggleMute reads the live mute flag from AudioEffectReleaser.micMuted and writes the
 * inverted value to MuteMicChannel, except in one branch where it only shows a toast and resyncs
 * the view. onPanelClose drops the channel observers held under lifecycleOwner.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.DisableMuteMicEvent
import com.bytedance.android.livesdk.dataChannel.MuteMicChannel
import com.bytedance.android.livesdk.dataChannel.MuteMicCheckedEvent
import com.bytedance.android.livesdk.dataChannel.MuteMicSwitchClosedEvent
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class MuteMicPresenter(val lifecycleOwner: LifecycleOwner) : ToolbarCallback,
    ClickableWidget {
    var channel: DataChannel? = null
    var itemView: ToolbarView? = null
    var anchorView: View? = null
    var switchView: SwitchView2? = null
    var iconView: LiveIconView? = null
    /**
     * True when bound through bind and false when bound through onPanelOpen; updateMuteState and
     * toggleMute use it to choose between retinting the icon and setting the switch's checked
     * state.
     */
    var iconMode = false

    override val duration: Long
        get() = 500L

    override fun isAnimating() = false

    override fun onMenuShown() = Unit

    override fun onMenuHidden() = Unit

    override fun onChannelChanged(dataChannel: DataChannel) = Unit

    override fun setEnabledState(enabled: Boolean) = Unit

    override fun isExpanded() = false

    override fun refresh() = Unit

    override fun onPanelOpen(menu: ToolbarView, dataChannel: DataChannel) {
        // Must be set before bindSwitch, because bindSwitch calls updateMuteState, which branches
        // on this flag.
        iconMode = false
        // anchorView is null here, so updateIconColor, which needs the anchor view's context, does
        // nothing in panel mode.
        bindSwitch(
            channel = dataChannel,
            itemView = menu,
            anchorView = null,
            sw = menu.findViewById<SwitchView2?>(R.id.ocp)
        )
    }

    override fun onPanelClose(menu: ToolbarView, dataChannel: DataChannel?) {
        // Detaches what was observed on this channel under lifecycleOwner; a null channel is
        // skipped.
        dataChannel?.removeObservers(lifecycleOwner)
    }

    /**
     * The disabled flag only affects the look and clickability; the checked or muted look always
     * comes from AudioEffectReleaser.micMuted. For example, disabled = true sets both the item and
     * the anchor to alpha 0.4, while false restores 1.
     */
    fun updateMuteState(disabled: Boolean) {
        itemView?.alpha = if (disabled) 0.4f else 1f
        anchorView?.let {
            ViewUtils2.setAlpha(it, if (disabled) 0.4f else 1f)
        }
        if (iconMode) {
            updateIconColor(AudioEffectReleaser.micMuted)
        } else {
            (switchView as? CheckableSwitch)?.isChecked = AudioEffectReleaser.micMuted
        }
        // Passes the negated disabled flag, so clicks on the disabled switch are allowed only
        // while muting is not disabled.
        ContextUtils3.setAllowClickWhenDisabled(switchView, LiveExtensions.negate(disabled))
    }

    override fun bind(
        channel: DataChannel,
        owner: LifecycleOwner,
        state: SettingsItemViews
    ) {
        // Set before bindSwitch so the first updateMuteState retints the icon instead of touching
        // the switch.
        iconMode = true
        iconView = state.iconView
        // itemView keeps its null default, so no toolbar alpha applies. The container becomes
        // anchorView, which gives updateIconColor a context.
        bindSwitch(
            channel = channel,
            anchorView = state.container,
            sw = state.switchView
        )
        // The container toggles on a plain click, while the switch itself gets the 500 ms
        // throttled click inside bindSwitch.
        state.container?.let { view ->
            ViewUtils2.setOnClick(View.OnClickListener {
                toggleMute()
            }, view)
        }
    }

    /**
     * Overwrites all four view and channel fields on every call, so the most recent bind is the
     * one that later events and clicks act on.
     */
    fun bindSwitch(
        channel: DataChannel?,
        itemView: ToolbarView? = null,
        anchorView: View? = null,
        sw: SwitchView2?
    ) {
        this.channel = channel
        this.itemView = itemView
        this.anchorView = anchorView
        this.switchView = sw
        // Keeps the disabled switch at full opacity; any dimming comes only from updateMuteState's
        // alpha.
        sw?.setDisabledAlpha(1.0f)
        // The switch stays disabled. Whether it still takes clicks is controlled by
        // setAllowClickWhenDisabled in updateMuteState.
        switchView?.isEnabled = false
        switchView?.setDebounceClickEnabled(true)
        switchView?.setDelayInterval(500L)
        // Applies the current disabled state before any observer fires, so the view is correct
        // immediately.
        val disabled = MicSettingState.muteMicDisabled
        updateMuteState(disabled)
        switchView?.let {
            // Uses the same 500 ms interval as the debounce delay and as duration.
            LiveExtensions.setThrottledClick(500L, it) {
                toggleMute()
            }
        }
        channel?.apply {
            // Each DisableMuteMicEvent value is passed straight to updateMuteState as the disabled
            // flag.
            observe(lifecycleOwner, DisableMuteMicEvent::class.java) {
                updateMuteState(it)
            }
            // MuteMicCheckedEvent is observed only in screen-record mode.
            if (LiveExtensions.isScreenRecordMode(this)) {
                observeEvent(
                    MuteMicCheckedEvent::class.java,
                    lifecycleOwner
                ) {
                    updateMuteState(it)
                }
            }
        }
    }

    fun toggleMute() {
        // Has three branches: a flagged anchor toggles and tracks; otherwise, an rtcFlagS state
        // blocks the toggle; otherwise, it toggles as well.
        if (LiveExtensions.isAnchorWithFlag(channel)) {
            val isMutedNow = AudioEffectReleaser.micMuted
            // Unmuting posts MuteMicSwitchClosedEvent. For example, with micMuted = true, it
            // posts, tracks false, puts false and shows the unmuted icon.
            if (isMutedNow) {
                channel?.post(MuteMicSwitchClosedEvent::class.java)
            }
            MuteMicTracker.trackMuteMic(
                channel,
                "more_panel",
                !isMutedNow
            )
            channel?.put(MuteMicChannel::class.java, !isMutedNow)
            updateIconColor(!isMutedNow)
        } else if (LinkInRoomDataHolder.getInstance().rtcFlagS) {
            ToastUtils.showTextRes(R.string.ozr)
            if (iconMode) {
                updateIconColor(AudioEffectReleaser.micMuted)
            } else {
                (switchView as? CheckableSwitch)?.isChecked = AudioEffectReleaser.micMuted
            }
        } else {
            val isMutedNow = AudioEffectReleaser.micMuted
            val newMutedState = !isMutedNow
            // The icon is updated before the channel write, and the closed event is posted after
            // it, which is the reverse of the anchor branch.
            updateIconColor(newMutedState)
            channel?.put(
                MuteMicChannel::class.java,
                newMutedState
            )
            if (isMutedNow) {
                channel?.post(MuteMicSwitchClosedEvent::class.java)
            }
            MuteMicTracker.trackMuteMic(
                channel,
                "more_panel",
                newMutedState
            )
        }
    }

    /**
     * Here isDisabled means muted. In that case it uses the esk colour and the dy6 icon from the
     * alt theme. Otherwise it uses the esh colour, taken from the live theme when
     * LiveHostSettingsUIConfig.v2() holds and from the alt theme when it does not, together with
     * the dy3 icon.
     */
    fun updateIconColor(isDisabled: Boolean) {
        // Does nothing without an anchor view, which is the case in panel mode.
        anchorView?.context?.let { context ->
            val (color, iconResId) = if (isDisabled) {
                Pair(
                    ThemeUtils2.getColor(
                        R.attr.esk,
                        ContextUtils3.wrapWithAltTheme(context)
                    ),
                    R.attr.dy6
                )
            } else {
                val baseColor = ThemeUtils2.getColor(
                    R.attr.esh,
                    ContextUtils3.wrapWithAltTheme(context)
                )
                val liveColor = if (LiveHostSettingsUIConfig.v2()) {
                    ThemeUtils2.getColor(
                        R.attr.esh,
                        ContextUtils3.wrapWithLiveTheme(context)
                    )
                } else {
                    baseColor
                }
                Pair(
                    liveColor,
                    R.attr.dy3
                )
            }
            iconView?.setIcon(ThemeUtils2.getDrawable(iconResId, context))
            iconView?.setIconTint(color)
        }
    }

    override fun bindChannel(channel: DataChannel) = Unit

    override fun onClick(view: View?) = Unit

    override fun onLongClick(view: View?) = false

    override fun onHide() = Unit

    override fun onShow() = Unit
}
