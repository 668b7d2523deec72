/*
 * Three no-argument notifications: start, pause and finish.
 */
package app.ui;

public interface PreloadCallback {
    void onStart();
    void onPause();
    void onFinish();
}
