/*
 * Raw Predicate that matches a value only when it is a String equal to the stored text.
 */
package app.ui;

import java.util.function.Predicate;

public final class StringMatchPredicate implements Predicate {
    public final String expected;

    public StringMatchPredicate(String expected) {
        this.expected = expected;
    }

    @Override
    public final boolean test(Object obj) {
        // The cast makes a non-String argument throw ClassCastException, and a null expected value
        // always yields false.
        return ((String) obj).equals(expected);
    }
}
