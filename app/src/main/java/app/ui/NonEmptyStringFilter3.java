/*
 * Shared predicate that passes a string only when it has at least one character.
 */
package app.ui;

public final class NonEmptyStringFilter3<T> implements Predicate2 {

    public static final NonEmptyStringFilter3 INSTANCE = new NonEmptyStringFilter3<>();

    @Override
    public final boolean test(Object obj) {
        return ((String) obj).length() > 0;
    }
}
