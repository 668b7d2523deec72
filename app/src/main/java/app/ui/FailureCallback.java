/*
 * Callback contract with one no-argument hook for failure and one for success.
 */
package app.ui;

public interface FailureCallback {
    void onFail();

    void onSuccess();
}
