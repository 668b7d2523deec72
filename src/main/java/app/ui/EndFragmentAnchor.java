/*
 * Wraps the audience-end fragment as an AudienceEndMarker, exposing it through a public final
 * field.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;

public final class EndFragmentAnchor implements AudienceEndMarker {
    public final LiveNewAudienceEndFragment fragment;

    public EndFragmentAnchor(LiveNewAudienceEndFragment liveNewAudienceEndFragment) {
        this.fragment = liveNewAudienceEndFragment;
    }
}
