/*
 * Strategy attached to an FpsTracker, with reset, start and stop hooks.
 */
package app.ui;

public interface OptimizeStrategy {
    void onAttach(FpsTracker host);

    void reset(FpsTracker host);

    void start();

    void stop();
}
