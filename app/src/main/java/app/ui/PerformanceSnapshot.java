/*
 * Exposes a session count, a frame count and a string map of metrics for a given time.
 */
package app.ui;

import java.util.Map;

public interface PerformanceSnapshot {
    int getSessionCount();

    Map<String, String> getMetricsAt(long time);

    int getFrameCount();
}
