/*
 * Wraps the audience-end fragment as an AudienceEndTag; AudienceEndListener.setHolder takes this
 * type, and the fragment is read from its public field.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;

public final class EndFragmentHolder implements AudienceEndTag {
    public final LiveNewAudienceEndFragment fragment;

    public EndFragmentHolder(LiveNewAudienceEndFragment liveNewAudienceEndFragment) {
        this.fragment = liveNewAudienceEndFragment;
    }
}
