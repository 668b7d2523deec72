/*
 * Callback that reports avatar loading as a Throwable on error or as plain success.
 */
package app.ui;

public interface AvatarLoadCallback {
    void onError(Throwable th);

    void onSuccess();
}
