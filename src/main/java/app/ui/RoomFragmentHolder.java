/*
 * Wraps a LiveRoomFragment reference as an EndPageTag and adds no behaviour of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class RoomFragmentHolder implements EndPageTag {
    public final LiveRoomFragment fragment;

    public RoomFragmentHolder(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }
}
