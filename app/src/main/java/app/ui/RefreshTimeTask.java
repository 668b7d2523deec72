package app.ui;

/**
 * Task with no arguments and no result, run on demand.
 */
public interface RefreshTimeTask {
    void run();
}
