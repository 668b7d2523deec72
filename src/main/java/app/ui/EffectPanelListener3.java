package app.ui;

/**
 * A transition step that also manages child steps and animator listeners.
 */
public interface EffectPanelListener3 extends TransitionStep {
    void addStep(TransitionStepAdapter transitionStepAdapter);

    void addListener(AnimatorListenerBase4 animatorListenerBase4);

    void removeStep(TransitionStepAdapter transitionStepAdapter);
}
