/*
 * Declares a loader that can be started with load and stopped with cancel.
 */
package app.ui;

public interface CancellableLoader {
    void load();
    void cancel();
}
