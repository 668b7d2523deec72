/*
 * Abstract predicate that subclasses implement to test a string.
 */
package app.ui;

public abstract class StringPredicate {
    public abstract boolean test(String value);
}
