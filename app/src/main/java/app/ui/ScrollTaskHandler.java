/*
 * Two-call contract, start() and stop(), for handlers registered with a ScrollMonitor.
 */
package app.ui;

public interface ScrollTaskHandler {
    void start();

    void stop();
}
