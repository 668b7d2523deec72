/*
 * Raw Predicate that accepts a value only when it is a String equal to the stored text.
 */
package app.ui;

import java.util.function.Predicate;

public final class StringEqualsPredicate implements Predicate {
    public final String expected;

    public StringEqualsPredicate(String expected) {
        this.expected = expected;
    }

    @Override
    public final boolean test(Object obj) {
        // The cast makes a non-String argument throw ClassCastException and a null argument throw
        // NullPointerException.
        return ((String) obj).equals(expected);
    }
}
