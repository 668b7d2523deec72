/*
 * Fixed LivePlayFragment reference typed as LivePlayBinding, an interface with no methods, so it
 * can go wherever that type is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;

public final class LivePlayFragmentRefC implements LivePlayBinding {
    public final LivePlayFragment fragment;

    public LivePlayFragmentRefC(LivePlayFragment livePlayFragment) {
        this.fragment = livePlayFragment;
    }
}
