/*
 * An eligibility checker that returns false for every user, source and context.
 */
package app.ui;

public final class NoOpEligibilityChecker implements ChatEligibilityChecker {
    @Override
    public boolean isEligible(Object user, String token, String context) {
        return false;
    }
}
