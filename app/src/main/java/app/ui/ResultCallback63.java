/*
 * Callback reporting either success with no data or an error with a message.
 */
package app.ui;

public interface ResultCallback63 {
    void onSuccess();

    void onError(String errorMsg);
}
