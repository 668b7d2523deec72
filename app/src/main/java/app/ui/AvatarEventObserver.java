/*
 * Callbacks for one publish run: start, progress, pause, stop, a result code with item id,
 * success, or failure.
 */
package app.ui;

public interface AvatarEventObserver {
    void onFailed();

    void onPause();

    void onProgress(float progress);

    void onResult(int code, String itemId);

    void onStart();

    void onStop();

    void onSuccess();
}
