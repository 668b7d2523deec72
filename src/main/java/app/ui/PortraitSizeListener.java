/*
 * Portrait audience counterpart of the container size listener: when the two values differ, the
 * first is stored in the fragment's data channel and posted as a height-changed event.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;
import com.bytedance.android.livesdk.dataChannel.LivePlayContainerViewHeightChangedEvent;

public final class PortraitSizeListener implements SizeChangedListener {
    public final PortraitAudienceInteractionFragment fragment;

    public PortraitSizeListener(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        // For example, (720, 720) returns at once, while (640, 720) stores and posts 640.
        if (width == height) {
            return;
        } else {
            this.fragment.dataChannel.put(ZeroIntegerKey.class, width);
            this.fragment.dataChannel.post(LivePlayContainerViewHeightChangedEvent.class, width);
        }
    }
}
