/*
 * Single-method callback; BaseItemAnimator2 runs these at once or queues them for
 * endPendingAnimations.
 */
package app.ui;

public interface PendingAction3 {
    void execute();
}
