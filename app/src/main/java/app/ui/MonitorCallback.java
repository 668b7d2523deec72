/*
 * Tick callback; MonitorScheduler keeps these in an insertion-ordered set.
 */
package app.ui;

public interface MonitorCallback {
    void onTick();
}
