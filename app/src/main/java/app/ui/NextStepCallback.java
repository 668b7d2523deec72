/*
 * Single-method callback that a caller invokes to move on to the next step.
 */
package app.ui;

public interface NextStepCallback {
    void next();
}
