/*
 * Forwards every task, whatever its type, to handleAdvanceJoinRtcChannel with mode 2, skipping the
 * type and initialization checks that JoinChannelTaskHandler makes.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicTaskCallback;

public final class LeaveChannelTaskHandler implements ChannelTaskHandler {
    public final RustLinkerBiz client;

    public LeaveChannelTaskHandler(RustLinkerBiz linkerBiz) {
        this.client = linkerBiz;
    }

    @Override
    public final void handleTask(ChannelTask task, LinkMicTaskCallback callback) {
        this.client.handleAdvanceJoinRtcChannel(task, callback, 2);
    }
}
