/*
 * Callback with two outcomes and no arguments: one method for success, one for failure.
 */
package app.ui;

public interface AdPrivacyCallback {
    void onSuccess();

    void onFail();
}
