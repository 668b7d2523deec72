/*
 * Forwards each event map to ToolUtils.onEventV3 under power_preload_duration_key.
 */
package app.ui;

import java.util.Map;

public final class PowerPreloadEventReporterC implements MapEventListener {
    @Override
    public final void onEvent(Map map) {
        ToolUtils.onEventV3("power_preload_duration_key", map);
    }
}
