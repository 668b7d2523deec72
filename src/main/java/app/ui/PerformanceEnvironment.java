/*
 * Source of performance JSON and of a RenderMonitor; the implementations here may return null.
 */
package app.ui;

import org.json.JSONObject;

public interface PerformanceEnvironment {
    JSONObject getPerformanceJson();

    RenderMonitor createMonitor();
}
