/*
 * Strategy for one kind of channel task, reporting through the given LinkMicTaskCallback.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicTaskCallback;

public interface ChannelTaskHandler {
    void handleTask(ChannelTask task, LinkMicTaskCallback callback);
}
