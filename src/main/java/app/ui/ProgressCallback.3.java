/*
 * Listener contract for progress values, resets, starts and integer state changes.
 */
package app.ui;

public interface ProgressCallback {
    void onProgress(int i);

    void onReset();

    void onStart();

    void onStateChanged(int i);
}
