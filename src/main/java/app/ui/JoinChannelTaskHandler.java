/*
 * Handles join and pre-join RTC channel tasks and ignores every other task type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicTaskCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JoinChannelTaskHandler implements ChannelTaskHandler {
    public final RustLinkerBiz client;

    public JoinChannelTaskHandler(RustLinkerBiz linkerBiz) {
        this.client = linkerBiz;
    }

    @Override
    public final void handleTask(ChannelTask task, LinkMicTaskCallback callback) {
        if (task.type != TaskType.JoinRtcChannel && task.type != TaskType.PreJoinRtcChannel) {
            // Other task types return without ever calling the callback.
            return;
        }
        // Not initialized yet: report success right away.
        if (!InitLockHolder.initialized.get()) {
            // The extras match what AdvanceJoinCompletion reports: a copy of task.extras with
            // success set to 1.
            Map prefetchData = new LinkedHashMap(task.extras);
            prefetchData.put("success", "1");
            callback.onComplete(prefetchData);
            return;
        }
        // Joins pass mode 1, while LeaveChannelTaskHandler passes 2.
        this.client.handleAdvanceJoinRtcChannel(task, callback, 1);
    }
}
