/*
 * Callback contract for a dance game's message flow. Implementers receive plain and timed
 * messages, tag changes, errors, JSON payloads, keyed events and flags, and a
 * PlayerProgressListener2 bound to a message id.
 */
package app.ui;

import org.json.JSONObject;

public interface DanceGameCallbacks {
    void onMessage(String msg);

    void onTimedEvent(long delayMs, String msg);

    void onTagAdded(String tag);

    void onError(String code, String msg);

    void onPlayerBound(String msgId, PlayerProgressListener2 listener);

    void onPayloadReceived(JSONObject data);

    void onTagRemoved(String tag);

    void onEventWithPayload(String msgId, JSONObject data);

    void onFlagChanged(String msgId, boolean flag);
}
