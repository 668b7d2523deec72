/*
 * Returns the negation of FollowingGuard.canShowPrompt, so it is true exactly when the guard says
 * the prompt cannot be shown.
 */
package app.ui;

public final class FollowingPromptGate {
    public static final boolean isNotRestricted() {
        return !FollowingGuard.canShowPrompt();
    }
}
