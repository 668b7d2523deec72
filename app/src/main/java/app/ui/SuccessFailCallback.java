/*
 * Two-outcome callback interface; the result-join callbacks in this package call one of its
 * methods.
 */
package app.ui;

public interface SuccessFailCallback {
    void onFail();

    void onSuccess();
}
