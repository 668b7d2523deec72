/*
 * Adapts PlayerEventListener callbacks into PlaybackTimingTracker.logEvent, forwarding the event
 * name together with either a string map or a JSON object.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventBridge implements PlayerEventListener {

    public final PlaybackTimingTracker tracker;

    public PlayerEventBridge(PlaybackTimingTracker playbackTimingTracker) {
        this.tracker = playbackTimingTracker;
    }

    @Override
    public final void onEventWithParams(String str, Map<String, String> map) {
        // Each overload passes null for the payload it lacks, plus its own trailing flag value of
        // 4, 6 or 2.
        PlaybackTimingTracker.logEvent(this.tracker, str, map, null, 4);
    }

    @Override
    public void onEvent(String str) {
        PlaybackTimingTracker.logEvent(this.tracker, str, null, null, 6);
    }

    @Override
    public final void onEvent(String str, JSONObject jSONObject) {
        PlaybackTimingTracker.logEvent(this.tracker, str, null, jSONObject, 2);
    }
}
