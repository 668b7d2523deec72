/*
 * Callback contract with one no-argument hook per task state: start, success, cancel and failure.
 */
package app.ui;

public interface TaskStateListener2 {

    void onStart();

    void onSuccess();

    void onCanceled();

    void onFailed();
}
