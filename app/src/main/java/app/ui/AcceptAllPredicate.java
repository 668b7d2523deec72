/*
 * Predicate that accepts every argument; ALWAYS_TRUE is a shared reusable instance.
 */
package app.ui;

public final class AcceptAllPredicate<T> implements Predicate2 {
    public static final AcceptAllPredicate ALWAYS_TRUE = new AcceptAllPredicate<>();

    @Override
    public final boolean test(Object obj) {
        return true;
    }
}
