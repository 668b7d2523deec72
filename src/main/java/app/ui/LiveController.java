/*
 * Toolbar entry that, when its panel opens, captures the data channel and runs an unlock-dialog
 * check. It also logs a show event for the room detail setting, preloads the subscribe service and
 * starts observing the live ban capability for the toolbar view. A click shows a toast and stops
 * if the channel reports a ban; otherwise it runs the unlock-dialog check again with the channel
 * and a prompt string. isExpanded combines the switch state with the same ban check. onClick and
 * isExpanded read dataChannel, so onPanelOpen must run first.
 */
package app.ui;

import Y.AObjectS123S0000000_6;
import Y.AObjectS197S0300000_6;
import Y.AObjectS334S0100000_6;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class LiveController implements ToolbarCallback, Observer {
    /**
     * Assigned only in onPanelOpen; onClick and isExpanded dereference it without a null check.
     */
    public DataChannel dataChannel;
    public SwitchState switchState;
    /**
     * One guard instance is shared by the open-time and click-time dialog checks.
     */
    public final AObjectS123S0000000_6 guard = new AObjectS123S0000000_6(0);
    public final Context context;

    public LiveController(Context context) {
        this.context = context;
    }

    @Override
    public final void onChanged(Object o) {
    }

    @Override
    public final void onPanelOpen(ToolbarView toolbarView, DataChannel channel) {
        this.dataChannel = channel;
        // At panel open the check receives no channel, and the controller, channel and toolbar
        // view are packed into its callback object.
        CppUnlockChecker.showCppUnlockDialog(null, this.guard, new AObjectS197S0300000_6(this, channel, toolbarView, 0), null, null, Boolean.TRUE);
        LiveEventBuilder event = LiveEventLog.newEvent("livesdk_room_detail_setting");
        event.withCommonParams();
        ServiceManager.getService(ISubscribeService.class).preload();
        event.addParams(EventParamsHelper.roomParams(RoomContextHolder.get()));
        event.setActionType("show");
        event.send();
        // Ban updates are tied to the lifecycle owner derived from the context, so the observation
        // follows that owner's lifecycle rather than this object's.
        channel.observe(LifecycleOwnerUtils.fromContext(this.context, true), LiveBanCapabilityChannel.class, new AObjectS334S0100000_6(toolbarView, 0));
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setEnabledState(boolean enabled) {
    }

    @Override
    public final void onChannelChanged(DataChannel channel) {
    }

    @Override
    public final void bindChannel(DataChannel channel) {
    }

    @Override
    public final long getDuration() {
        // Returns a fixed 500 milliseconds.
        return 500L;
    }

    @Override
    public final void onClick(View view) {
        BanCapability banCapability = (BanCapability) this.dataChannel.get(LiveBanCapabilityChannel.class);
        // A missing capability counts as not banned; only an explicit banned flag blocks the
        // click.
        if (banCapability != null && banCapability.banned) {
            ToastHelper.showToast(R.string.poa);
            return;
        }
        // This path passes the bound channel, a second callback, a fresh guard-type object and a
        // localized prompt, unlike the open-time call.
        CppUnlockChecker.showCppUnlockDialog(this.dataChannel, this.guard, new AObjectS334S0100000_6(this, 1), new AObjectS123S0000000_6(1), this.context.getString(R.string.n8u), Boolean.TRUE);
    }

    @Override
    public final void onMenuHidden() {
    }

    @Override
    public final void onPanelClose(ToolbarView toolbarView, DataChannel channel) {
    }

    @Override
    public final void onMenuShown() {
    }

    @Override
    public final boolean isAnimating() {
        return false;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final boolean isExpanded() {
        BanCapability banCapability = (BanCapability) this.dataChannel.get(LiveBanCapabilityChannel.class);
        // Enabled only while switched on and the capability is not banned
        return this.switchState == SwitchState.ON && (banCapability == null || !banCapability.banned);
    }
}
