/*
 * Callback with four share events: start, success, failure and cancel.
 */
package app.ui;

public interface ShareStateListener {

    void onStart();

    void onSuccess();

    void onFailure();

    void onCancel();
}
