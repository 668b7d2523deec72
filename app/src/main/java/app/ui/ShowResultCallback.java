/*
 * Callback interface with a boolean result notification and a separate no-argument finish
 * notification.
 */
package app.ui;

public interface ShowResultCallback {
    void onFinish();

    void onResult(boolean z);
}
