/*
 * Result listener for a share-setting change: an error with a message, or success.
 */
package app.ui;

public interface ShareSettingsListener {
    void onError(String message);

    void onSuccess();
}
