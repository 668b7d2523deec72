/*
 * RoomHost that wraps a LiveRoomFragment; SwipeResultHandler reaches the fragment through a cast
 * to this type.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class LiveRoomHost implements RoomHost {
    public final LiveRoomFragment fragment;

    public LiveRoomHost(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }
}
