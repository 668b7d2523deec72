/*
 * On destroy, resets the paid-room entry in a data channel to a new empty PaidRoomInfo, unless
 * told to keep it.
 */
package app.ui;

import com.bytedance.android.livesdk.PaidRoomChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PaidRoomChannelCleaner extends KitLinkedNode {
    public final boolean keepChannel;
    public final DataChannel channel;

    public PaidRoomChannelCleaner(DataChannel dataChannel, boolean keepChannel) {
        super();
        this.keepChannel = keepChannel;
        this.channel = dataChannel;
    }

    @Override
    public final void onDestroy() {
        // With keepChannel true the channel is left exactly as it was.
        if (!this.keepChannel) {
            this.channel.put(PaidRoomChannel.class, new PaidRoomInfo());
        }
    }
}
