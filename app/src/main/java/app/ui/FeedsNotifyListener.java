/*
 * Callback for a feeds load outcome: onSuccess when updated, onFailed with an exception.
 */
package app.ui;

public interface FeedsNotifyListener {
    void onFailed(Exception exception);

    void onSuccess();
}
