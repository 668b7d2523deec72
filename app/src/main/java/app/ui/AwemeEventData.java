/*
 * Immutable pair of an event type string and the Aweme it concerns, returned by the
 * AwemeEventSource getters exactly as given to the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeEventData implements AwemeEventSource {
    public final Aweme aweme;
    public final String eventType;

    public AwemeEventData(String eventType, Aweme aweme) {
        this.eventType = eventType;
        this.aweme = aweme;
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public final String getEventType() {
        return this.eventType;
    }
}
