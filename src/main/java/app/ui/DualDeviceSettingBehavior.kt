/*
 * Toolbar setting item for dual-device casting that opens a detail dialog on click while a cast
 * connection exists. bindView and onPanelOpen both go through subscribeToChannel, which stores the
 * data channel and swaps in a fresh main-thread subscription to the cast state stream. In offline
 * mode it also attaches long-press listeners. onPanelClose disposes that subscription. The click
 * path reads the stored channel to find a fragment manager, so a channel must be bound first.
 */
package app.ui

import Y.ActionConsumer5
import app.lambda.ClickActionListener
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.game.broadcast.toolbar.behavior.`ToolbarGameDualDeviceBehavior$onLoadForLiveHostSettings$2`
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DualDeviceSettingBehavior : ToolbarCallback, ClickableWidget {

    /**
     * Resolved on first use, which is the first connected click that reaches the event report.
     */
    private val roomId: Number by lazy { RetryLoop12.roomId() }
    private val anchorId by lazy { RetryLoop12.anchorId() }

    private var toolbarView: ToolbarView? = null
    private var dataChannel: DataChannel? = null
    private var subscription: Disposable? = null

    private var itemView: View? = null

    override val duration: Long get() = 500

    /**
     * Read on each access, so the expanded state follows the live cast connection.
     */
    override val isExpanded: Boolean
        get() = CastStateManager.isConnected()

    override fun bindView(channel: DataChannel, lifecycleOwner: LifecycleOwner, vt: SettingsItemViews) {
        itemView = vt.container
        subscribeToChannel(channel)

        itemView?.let {
            ViewUtils5.attachClickListener(ClickActionListener(channel, this, 34), it)
        }

        lifecycleOwner.lifecycle.addObserver(`ToolbarGameDualDeviceBehavior$onLoadForLiveHostSettings$2`(this))
    }

    override fun onChannelChanged(dataChannel: DataChannel) {

    }

    override fun isAnimating(): Boolean = false
    override fun onHide() {

    }
    override fun onShow() {

    }
    override fun bindChannel(dataChannel: DataChannel?) {

    }
    override fun refresh() {

    }
    override fun setEnabledState(enabledState: Boolean) {

    }
    override fun onMenuHidden() {

    }
    override fun onMenuShown() {

    }
    /**
     * Only the subscription is dropped; toolbarView and dataChannel stay set.
     */
    override fun onPanelClose(toolbarView: ToolbarView, dataChannel: DataChannel) {
        subscription?.dispose()
        subscription = null
    }
    override fun onPanelOpen(toolbarView: ToolbarView, dataChannel: DataChannel) {
        this.toolbarView = toolbarView
        subscribeToChannel(dataChannel)
    }

    private fun subscribeToChannel(channel: DataChannel) {
        dataChannel = channel
        // Disposing first keeps at most one live cast-state subscription across repeated bind and
        // open calls.
        subscription?.dispose()
        subscription = CastStateManager.getStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionConsumer5(this, 98))

        if (ServiceManager.getService(IHostAppContext::class.java).isOffline()) {
            // toolbarView is null until onPanelOpen runs, so a bindView call before that only sets
            // the item's listener.
            toolbarView?.contentView?.setOnLongClickListener(LongPressListener4(this, 2))
            itemView?.setOnLongClickListener(LongPressListener4(this, 3))
        }
    }

    override fun onClick(view: View?) {
        val v = view ?: return
        onDualDeviceClick(v)
    }

    private fun onDualDeviceClick(view: View) {
        // While not connected, clicks are ignored entirely, including the analytics event.
        if (!CastStateManager.isConnected()) return

        val fragment = RetryLoop3.findFragment(view)
        // Defaults to landscape when the fragment lacks the argument or the helper returns null.
        val isLandscape = HostPageUtil.getBooleanArgument(
            fragment,
            "hotsoon.intent.extra.IS_LANDSCAPE",
            true
        ) ?: true

        // Without a fragment manager in the channel, the dialog is skipped but the click event is
        // still sent.
        val manager = dataChannel?.get(FragmentManagerState2::class.java) as FragmentManager?
        if (manager != null) {
            GameDualDeviceDialogLauncher.show(
                4,
                manager,
                "live_take_detail",
                isLandscape
            )
        }

        LiveEventFactory.createEvent("livesdk_dual_device_setting_detail").apply {
            putValue(anchorId, "anchor_id")
            putValue(roomId.toLong(), "room_id")
            putValue("click", "action_type")
        }.send()
    }

    /**
     * Returning false leaves long presses unconsumed here.
     */
    override fun onLongClick(view: View?): Boolean = false
}
