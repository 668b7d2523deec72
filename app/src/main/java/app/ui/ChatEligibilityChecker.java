/*
 * Defines a yes-or-no check on a user, a source and a context.
 */
package app.ui;

public interface ChatEligibilityChecker {
    boolean isEligible(Object user, String source, String context);
}
