/*
 * Predicate over a ComponentEvent3 and a string, returning a boolean for the pair.
 */
package app.ui;

public interface ConditionChecker {
    boolean check(ComponentEvent3 componentEvent, String str);
}
