/*
 * Supplies an event type string together with the Aweme it concerns.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeEventSource {
    String getEventType();
    Aweme getAweme();
}
