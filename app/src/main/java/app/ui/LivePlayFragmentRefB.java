/*
 * Fixed LivePlayFragment reference typed as RoomMarkerB, an interface with no methods, so it can
 * go wherever that type is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class LivePlayFragmentRefB implements RoomMarkerB {
    public final LivePlayFragment fragment;

    public LivePlayFragmentRefB(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }
}
