/*
 * A callback that takes one integer step value per onStep call.
 */
package app.ui;

public interface PushStepListener {
    void onStep(int i);
}
