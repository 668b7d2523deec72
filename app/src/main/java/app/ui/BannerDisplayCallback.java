/*
 * Callback for a display attempt: failure with a message, or success.
 */
package app.ui;

public interface BannerDisplayCallback {

    void onFailure(String message);

    void onSuccess();
}
