/*
 * Forwards each received event map unchanged to EventLogger13 as power_preload_duration_key.
 */
package app.ui;

import java.util.Map;

public final class PowerPreloadDurationListener implements MapEventListener {
    @Override
    public final void onEvent(Map map) {
        EventLogger13.trackEventAll("power_preload_duration_key", map);
    }
}
