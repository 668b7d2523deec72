/*
 * Outcome callback with no payload: one method for failure and one for success.
 */
package app.ui;

public interface ResultCallback32 {
    void onFailed();
    void onSuccess();
}
