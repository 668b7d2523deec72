/*
 * Keeps a fixed LivePlayFragment reference and a mutable pending flag that starts false, typed as
 * the RoomMarkerC interface, which has no methods.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class FragmentFlagHolder implements RoomMarkerC {
    public final LivePlayFragment fragment;
    public boolean pending;

    public FragmentFlagHolder(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }
}
