/*
 * Immutable value pairing a current and a previous onboarding state. equals, hashCode and toString
 * are all built from both fields. equals compares the two states by reference, with ==.
 */
package app.ui;

public final class OnboardingStep {
    public final OnboardingState onboardingState;
    public final OnboardingState prevOnboardingState;

    public OnboardingStep() {
        // Mask 3 has bit 0 set, so the null argument is ignored and the step starts at
        // NOT_INITIALIZED; with mask 2 the given state would be kept as passed.
        this(null, 3);
    }

    // Bit 0 of mask selects NOT_INITIALIZED instead of the given state.
    public OnboardingStep(OnboardingState onboardingState, int mask) {
        OnboardingState state = (mask & 1) != 0 ? OnboardingState.NOT_INITIALIZED : onboardingState;
        this.onboardingState = state;
        // Both constructors leave the previous state null, so hashCode adds 0 for it and equals
        // compares null with null.
        this.prevOnboardingState = null;
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("OnboardingStep(onboardingState=").append(this.onboardingState)
                .append(", prevOnboardingState=").append(this.prevOnboardingState).append(')'));
    }

    @Override
    public int hashCode() {
        // Current-state hash times 31, plus the previous state's hash or 0 when that state is
        // null.
        int result = this.onboardingState.hashCode() * 31;
        if (this.prevOnboardingState != null) {
            return result + this.prevOnboardingState.hashCode();
        } else {
            return result + 0;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnboardingStep)) {
            return false;
        }
        OnboardingStep step = (OnboardingStep) other;
        if (this.onboardingState != step.onboardingState) {
            return false;
        }
        return this.prevOnboardingState == step.prevOnboardingState;
    }
}
