/*
 * Implements every gesture and scale callback as an empty method, so subclasses override only the
 * events they need and inherit no-op handling for the rest.
 */
package app.ui;

/**
 * Gesture adapter
 */
public class GestureAdapter implements GestureScaleListener {
    @Override
    public void onGestureReset() {}

    @Override
    public void onGestureBegin(ExitReason2 reason) {}

    @Override
    public void onGestureEnd() {}

    @Override
    public void onScaleChanged(float dif, ExitReason2 source) {}

    @Override
    public void onScaleStep(float scaleFactor, int triggerScaleStep) {}

    @Override
    public void onScaleFinished(float triggerScaleDiff, int triggerScaleStep, boolean isScaleUp) {}

    @Override
    public void onScaleBegin() {}

}
