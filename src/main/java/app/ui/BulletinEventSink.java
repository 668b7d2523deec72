/*
 * Two-callback sink: one takes a long timestamp and may throw JSONException, the other takes a
 * SearchLoadError.
 */
package app.ui;

import org.json.JSONException;

public interface BulletinEventSink {
    void onTimestamp(long value) throws JSONException;
    void onEvent(SearchLoadError error);
}
