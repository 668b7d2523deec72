package app.ui;

import kotlin.Pair;

/**
 * Stateless filter; the shared INSTANCE drops every pair whose second element is true.
 */
public final class NotComposingPredicate<T> implements Predicate2 {
    public static final NotComposingPredicate INSTANCE = new NotComposingPredicate<>();

    // Passes only while the flag in the pair is false.
    @Override
    public final boolean test(Object o) {
        Pair pair = (Pair) o;
        pair.getFirst();
        return !(Boolean) pair.getSecond();
    }
}
