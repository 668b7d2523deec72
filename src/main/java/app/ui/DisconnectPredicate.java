/*
 * Shared predicate that passes only when the tested object is the CAST_STATE_DISCONNECT constant,
 * compared by identity.
 */
package app.ui;

public final class DisconnectPredicate<T> implements Predicate2 {
    public static final DisconnectPredicate INSTANCE;
    static {
        INSTANCE = new DisconnectPredicate();
    }
    @Override
    public final boolean test(Object t) {
        return t == CastState2.CAST_STATE_DISCONNECT;
    }
}
