/*
 * Declares a callback that takes an integer progress value and a completion callback.
 */
package app.ui;

public interface ProgressCallback11 {
    void onProgress(int i);

    void onComplete();
}
