/*
 * Stores an audience interaction fragment as an InteractionHost; controllers receive it through
 * setFragmentBinder and reach the fragment through its field.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

/**
 * Interaction component scope
 */
public final class FragmentOwner3 implements InteractionHost {
    public final AbsAudienceInteractionFragment fragment;

    public FragmentOwner3(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }
}
