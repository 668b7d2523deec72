/*
 * Starts the held spring animator whenever notified, ignoring every argument.
 * PressFeedbackAnimator registers it on the Y-axis press spring to start that axis's release.
 */
package app.ui;

public final class PressEndListener implements PanelMoveListener {

    public final BubbleView5 animator;

    public PressEndListener(BubbleView5 bubbleView5) {
        animator = bubbleView5;
    }
    @Override
    public final void onPanelMoved(
        AnimatedProperty property,
        boolean sampledIcon,
        float initialVy,
        float finalVy
    ) {
        animator.start();
    }
}
