/*
 * Lifecycle-style callbacks for photo loading; the interface itself sets no order among them.
 */
package app.ui;

public interface PhotoLoadingController {
    void onStart();

    void onPause();

    void onResume();

    void onDestroy();

    void onRelease();

    void onRetry();

    void onCancel();

    void onFinish();

    void clear();
}
