/*
 * Shared reporter that turns a heartbeat tick into one "tm_heartbeat_stay_duration" log event.
 */
package app.ui;

import java.util.HashMap;

public final class HeartbeatReporter implements HeartbeatReportHandler {

    public static final HeartbeatReporter INSTANCE = new HeartbeatReporter();

    @Override
    public final void report(HeartbeatTick event) {
        // The session's extra params are copied into a new HashMap, so the puts below do not
        // change the session's own map.
        HashMap map = new HashMap<>(event.session.extraParams);
        // These three keys overwrite any extra param of the same name.
        map.put("stay_duration", event.stayDuration);
        map.put("time_window", event.session.timeWindow);
        map.put("game_name", event.session.gameName);
        EventLogger.logEvent("tm_heartbeat_stay_duration", map, null, null);
    }
}
