/*
 * Publishes window focus changes of an audience interaction fragment into that fragment's data
 * channel under the interaction window focus key, so observers of that key see each new value.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.dataChannel.LiveInteractionWindowFocus;

/**
 * Window focus changed listener
 */
public final class InteractionWindowFocusListener implements WindowFocusListener5 {
    public final AbsAudienceInteractionFragment fragment;

    public InteractionWindowFocusListener(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.fragment.dataChannel.update(LiveInteractionWindowFocus.class, hasFocus);
    }
}
