/*
 * Callbacks for a countdown's lifecycle: start, pause, resume, progress and finish.
 */
package app.ui;

public interface CountDownListener3 {
    void onFinish();

    void onPause();

    void onProgress(float f, long j);

    void onResume();

    void onStart();
}
