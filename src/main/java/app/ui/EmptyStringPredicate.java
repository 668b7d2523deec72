/*
 * Tests that a value, which must be a String, has length zero; null throws.
 */
package app.ui;

public final class EmptyStringPredicate<T> implements ValuePredicate {

    public static final EmptyStringPredicate INSTANCE = new EmptyStringPredicate();

    @Override
    public final boolean test(Object str) {
        return ((String) str).length() == 0;
    }
}
