/*
 * Abstract base, with no members, for the onboarding step result types.
 */
package app.ui;

public abstract class OnboardingResult {
    public OnboardingResult() {
    }
}
