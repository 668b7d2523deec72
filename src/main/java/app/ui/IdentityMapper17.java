/*
 * Stateless function that returns its argument unchanged; INSTANCE is the shared instance.
 */
package app.ui;

public final class IdentityMapper17<T, R> implements Function3 {
    public static final IdentityMapper17 INSTANCE = new IdentityMapper17<>();

    @Override
    public final Object apply(Object obj) {
        return obj;
    }
}
