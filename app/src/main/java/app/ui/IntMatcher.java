/*
 * Predicate on an int that returns true when the value matches.
 */
package app.ui;

public interface IntMatcher {
    boolean matches(int value);
}
