/*
 * Holds one audience interaction fragment under the empty InteractionScope marker type and adds no
 * behaviour of its own.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

/**
 * Fragment holder
 */
public final class FragmentHolder2 implements InteractionScope {
    public final AbsAudienceInteractionFragment fragment;

    public FragmentHolder2(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }
}
