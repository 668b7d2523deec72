/*
 * Binds one audience interaction fragment to a LazyHashKey subclass; it stores the fragment and
 * adds nothing else.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;

/**
 * fragment bound task
 */
public final class FragmentBoundTask extends LazyHashKey {
    public final AbsAudienceInteractionFragment fragment;

    public FragmentBoundTask(AbsAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }
}
