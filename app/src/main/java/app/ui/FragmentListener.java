/*
 * Wraps an audience interaction fragment as a FragmentMarker; it only stores the fragment passed
 * to its constructor.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

/**
 * Fragment implementation
 */
public final class FragmentListener implements FragmentMarker {
    public final AbsAudienceInteractionFragment fragment;

    public FragmentListener(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }
}
