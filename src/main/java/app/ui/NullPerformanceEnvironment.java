/*
 * PerformanceEnvironment that supplies nothing: both the monitor and the JSON come back null,
 * unlike LivePerformanceDataProvider, which always returns a JSON object.
 */
package app.ui;

import org.json.JSONObject;

public final class NullPerformanceEnvironment implements PerformanceEnvironment {

    @Override
    public final RenderMonitor createMonitor() {
        return null;
    }

    @Override
    public final JSONObject getPerformanceJson() {
        return null;
    }
}
