/*
 * Publishes a new play container height from the broadcast room controller to its data channel,
 * both as a stored value and as a height-changed event.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LivePlayContainerViewHeightChangedEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PlayContainerSizeListener implements SizeChangedListener {
    public final BroadcastRoomController controller;

    public PlayContainerSizeListener(BroadcastRoomController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSizeChanged(int index, int current) {
        // Equal arguments mean nothing changed, so neither the store nor the event fires.
        if (index == current) {
            return;
        }
        DataChannel dc = this.controller.dataChannel;
        if (dc == null) dc = null;
        Class key = ZeroIntegerKey.class;
        // Storing first means a receiver of the posted event that reads this key already finds the
        // new value.
        dc.put(key, index);
        dc = this.controller.dataChannel;
        if (dc == null) dc = null;
        key = LivePlayContainerViewHeightChangedEvent.class;
        dc.post(key, index);
    }
}
