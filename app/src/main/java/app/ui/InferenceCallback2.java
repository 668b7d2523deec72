/*
 * Success-or-failure callback through which each model preparation step reports its outcome.
 */
package app.ui;

public interface InferenceCallback2 {
    void onSuccess(Object response);

    void onFailure(Exception exception);
}
