/*
 * Passes an element only when it is Boolean true, as startBgService needs when it filters service
 * states.
 */
package app.ui;

public final class BooleanTruePredicate2<T> implements Predicate2 {
    public static final BooleanTruePredicate2 INSTANCE = new BooleanTruePredicate2();

    @Override
    public final boolean test(Object element) {
        // Input that is not a Boolean throws ClassCastException, and null throws on unboxing.
        return ((java.lang.Boolean) element).booleanValue();
    }
}
