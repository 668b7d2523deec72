/*
 * Wraps a LiveRoomFragment to read the playback position from its page controller, returning 0
 * when no controller is set.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class PlayerStateHolder {
    public final LiveRoomFragment fragment;

    /* Helper: get player position (default 0) */
    public final int getPlaybackPosition() {
        PlayerController pageController = fragment.pageController;
        return pageController != null ? pageController.playbackPosition : 0;
    }

    public PlayerStateHolder(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }


}
