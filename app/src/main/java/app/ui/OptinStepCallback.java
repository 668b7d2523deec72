/*
 * Callback contract for finishing, and for selecting or skipping a step by position.
 */
package app.ui;

public interface OptinStepCallback {
    void onFinish();

    void onStepSelected(int position);

    void onStepSkipped(int position);
}
