/*
 * Contract for something that is started and later stopped.
 */
package app.ui;

public interface PerformanceTracker2 {
    void start();
    void stop();
}
