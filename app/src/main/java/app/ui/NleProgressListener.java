/*
 * Callback for a task's start, integer progress steps and completion.
 */
package app.ui;

public interface NleProgressListener {
    void onStart();

    void onProgress(int progress);

    void onComplete();
}
