/*
 * Holds the state that the SEI actions share: the room controller they report to, a callback for a
 * new channel id, a callback for activity changes, and the active flag they set and clear.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoAudienceSeiSubscriber {
    public final LinkRoomController channel;
    public final Function1<Long, Unit> onChannelIdChanged;
    public final Function1<Boolean, Unit> onActiveChanged;
    public boolean active;
    public TimeoutHandle timeoutDisposable;

    public CoAudienceSeiSubscriber(LinkMicSession session, MicStateToggleHandler micStateToggleHandler, LinkMicFeatureGuard featureGuard) {
        this.channel = session;
        this.onChannelIdChanged = micStateToggleHandler;
        this.onActiveChanged = featureGuard;
    }
}
