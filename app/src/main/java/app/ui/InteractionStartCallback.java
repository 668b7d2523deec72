/*
 * Receives the outcome of starting an interaction tool, either as a result with success and error
 * flags or as a success signal.
 */
package app.ui;

public interface InteractionStartCallback {
    void onStartResult(boolean success, boolean showError);

    void onStartSuccess();
}
