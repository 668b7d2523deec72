/*
 * Receives the outcome of a status query: success, cancellation, or failure with a message and
 * code.
 */
package app.ui;

public interface QueryStatusListener {
    void onFail(String msg, String code);

    void onCancel();

    void onSuccess();
}
