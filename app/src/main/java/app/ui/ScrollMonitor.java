/*
 * Contract for a monitor that can be paused and given a ScrollTaskHandler.
 */
package app.ui;

public interface ScrollMonitor {
    void pause();

    void setScrollListener(ScrollTaskHandler scrollTaskHandler);
}
