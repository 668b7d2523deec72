/*
 * Registers the given action for MatchCutShortEvent and TwoMatchCutShortEvent on the fragment's
 * data channel, each through EventCallback with its own integer and the fragment passed as owner.
 */
package app.ui;

import Y.EventCallback;

import com.bytedance.android.live.liveinteract.api.event.MatchCutShortEvent;
import com.bytedance.android.live.liveinteract.api.event.TwoMatchCutShortEvent;
import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

public final class MatchCutShortRegistrar implements StickerMessageBinder {
    public final PortraitAudienceInteractionFragment fragment;
    public MatchCutShortRegistrar(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindMessageHandler(final Action1 action) {
        // Held as the base fragment type to reach its dataChannel field.
        final AbsAudienceInteractionFragment fragment = this.fragment;
        fragment.dataChannel.observeEvent(fragment, MatchCutShortEvent.class, new EventCallback(action, 14));
        fragment.dataChannel.observeEvent(fragment, TwoMatchCutShortEvent.class, new EventCallback(action, 17));
    }
}
