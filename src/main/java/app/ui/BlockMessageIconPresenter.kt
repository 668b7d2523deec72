/*
 * Drives the block-message icon in a live toolbar: onPanelOpen binds the toolbar views and data
 * channel, subscribes to bus and keyboard updates, then sets the icon from the current
 * comment-enabled state. A click posts a block-message event and a reset-silent-timer event on the
 * channel, then records the click. toolbarView, tipView, anchorView and channel are assigned only
 * in onPanelOpen, so updateIcon does nothing before the panel has opened. The other callbacks do
 * nothing or return fixed values.
 */
package app.ui

import Y.ARunnableS72S0200000_6
import Y.ActionConsumer4
import android.view.View
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.livesdk.BlockMessageEvent
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.livesetting.watchlive.LandscapeWatchLiveResetMessagePanelState
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS568S0100000_6

class BlockMessageIconPresenter(val manager: RecyclableWidgetManager) : ToolbarCallback {
    var toolbarView: ToolbarView? = null
    var tipView: LiveIconView? = null
    var anchorView: View? = null
    var channel: DataChannel? = null

    init {
        // The configured value is read but not used.
        val setting = ExperimentFlag10.BLOCK_MESSAGE_CONFIG.value
        if (setting != null && setting != 0) {
            setting.toInt()
        }
    }

    /**
     * Picks one of two drawable pairs by the landscape V2 flag, using the first drawable of the
     * pair when enabled is false. Only the V2 branch also tints the icon, from a theme attribute
     * of the view's context; if that resolves to null, -1 is used as the tint.
     */
    fun updateIcon(enabled: Boolean) {
        if (LandscapeWatchLiveResetMessagePanelState.isBlockMessageIconChangedToV2InLandscapeMode()) {
            val tipView = tipView
            if (tipView != null) {
                val resId = if (!enabled) R.drawable.eyw else R.drawable.et5
                tipView.setIcon(resId)
                val dataTheme = tipView.context
                val tintColor = ThemeAttrResolver2.resolveColor(R.attr.e5, dataTheme)
                tipView.setIconTint(tintColor ?: -1)
            }
        } else {
            val tipView = tipView
            if (tipView != null) {
                val resId = if (!enabled) R.drawable.eyv else R.drawable.et4
                tipView.setIcon(resId)
            }
        }
    }

    /**
     * With a null channel neither event is posted, but the click is still tracked with the null
     * channel.
     */
    override fun onClick(view: View) {
        channel?.post(BlockMessageEvent::class.java)
        channel?.post(ResetSilentTimerEvent::class.java)
        RotationTracker.trackClick(channel, true)
    }

    override fun onMenuShown() {
    }

    override fun onMenuHidden() {
    }

    override fun isExpanded(): Boolean {
        return true
    }

    override fun isAnimating(): Boolean {
        return false
    }

    override fun setEnabledState(enabled: Boolean) {
    }

    override fun getDuration(): Long {
        return 500
    }

    /**
     * Views and channel must be stored before updateIcon at the end, because updateIcon reads
     * tipView.
     */
    override fun onPanelOpen(toolbar: ToolbarView, channel: DataChannel?) {
        this.toolbarView = toolbar
        this.channel = channel
        this.tipView = toolbar.findViewById(R.id.xgx)
        this.anchorView = this.toolbarView?.findViewById(R.id.xh4)
        // Replaces the resource id with a generated one, so a later lookup of R.id.xgx in the
        // toolbar no longer finds this view.
        this.tipView?.id = View.generateViewId()

        MainThreadPoster6.runOnMainThread(
            ARunnableS72S0200000_6(
                channel,
                this,
                58
            )
        )

        // Events arrive on the main thread, and the subscription is bound to the widget manager's
        // lifecycle.
        EventBus10.getInstance()
            .toObservable(SelectedItemsSnapshot::class.java)
            .observeOn(MainScheduler.mainThread())
            .bindLifecycle(LifecycleBinder5.bindTo(this.manager))
            .subscribe(ActionConsumer4(this, 227))

        // Uses the manager as lifecycle owner; when channel is null, nothing is observed.
        channel?.observe(this.manager, KeyboardStatusChannel::class.java, AwS568S0100000_6(this, 499))
        updateIcon(CommentEnabledChecker.isCommentEnabled())
        RotationTracker.trackShow(channel)
    }

    override fun onPanelClose(toolbar: ToolbarView, channel: DataChannel?) {
    }

    override fun onLongClick(toolbar: View): Boolean {
        return false
    }

    override fun bindChannel(channel: DataChannel?) {
    }

    override fun onChannelChanged(newChannel: DataChannel?) {
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun refresh() {
    }
}
