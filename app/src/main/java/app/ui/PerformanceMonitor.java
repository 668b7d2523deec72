/*
 * Declares a contract for reading float metrics, a count and state flags.
 */
package app.ui;

import java.util.Map;

public interface PerformanceMonitor {
    Map<String, Float> getMetrics();

    void setFlag(boolean flag);

    int getCount();

    boolean isEnable();

    boolean needsRefresh();
}
