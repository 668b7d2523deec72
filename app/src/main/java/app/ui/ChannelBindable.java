/*
 * Contract for a component whose life follows a DataChannel: it is told when the channel is bound,
 * ready, detached and unbound, and it can be toggled active or released.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface ChannelBindable {
    void init();

    void onChannelBound(DataChannel dataChannel, boolean z);

    void onChannelDetached(DataChannel dataChannel);

    void onChannelReady(DataChannel dataChannel);

    void onChannelUnbound(DataChannel dataChannel, boolean z);

    void release();

    void reportEvent(String str, String str2);

    void setActive(boolean active);
}
