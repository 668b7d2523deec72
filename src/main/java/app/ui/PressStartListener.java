/*
 * Starts the held spring animator whenever notified, ignoring every argument.
 * PressFeedbackAnimator registers it on the X-axis press spring to start that axis's release.
 */
package app.ui;

public final class PressStartListener implements PanelMoveListener {

    public final BubbleView5 animator;

    public PressStartListener(BubbleView5 bubbleView5) {
        animator = bubbleView5;
    }

    @Override
    public final void onPanelMoved(
        AnimatedProperty property,
        boolean target,
        float velocity,
        float endShadow
    ) {
        animator.start();
    }
}
