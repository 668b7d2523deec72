/*
 * Gets the DataChannel from whatever page the held LiveRoomFragment is currently showing, but only
 * when that page is a LivePlayFragment.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/* Extract player data channel */
public final class PlayFragmentDataChannelProvider implements DataChannelSource {
    public final LiveRoomFragment fragment;

    public PlayFragmentDataChannelProvider(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final DataChannel provideDataChannel() {
        PageFragment currentFragment = fragment.getCurrentFragment();
        // instanceof is false for a null page too, so null is returned when no page is shown or
        // the page is of another type.
        if (currentFragment instanceof LivePlayFragment) {
            return currentFragment.getDataChannel();
        }
        return null;
    }
}
