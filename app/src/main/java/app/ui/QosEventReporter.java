/*
 * Takes one link-mic stat event per call. LayoutQosReporter implements it, and the call may throw
 * JSONException.
 */
package app.ui;

import org.json.JSONException;

public interface QosEventReporter {
    void reportEvent(LinkMicStatEvent event) throws JSONException;
}
