/*
 * Callback with one hook that is invoked when a flow ends.
 */
package app.ui;

public interface FlowEndCallback {
    void onEnd();
}
