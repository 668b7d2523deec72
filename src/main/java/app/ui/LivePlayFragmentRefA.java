/*
 * Fixed LivePlayFragment reference typed as SparkPageHost, so the fragment can be handed to code
 * that expects that interface.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class LivePlayFragmentRefA implements SparkPageHost {
    public final LivePlayFragment fragment;

    public LivePlayFragmentRefA(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }
}
