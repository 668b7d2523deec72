/*
 * Keeps a LivePlayFragment reference given at construction, fixed for the holder's lifetime.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class LivePlayFragmentHolder {
    public final LivePlayFragment fragment;

    public LivePlayFragmentHolder(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }
}
