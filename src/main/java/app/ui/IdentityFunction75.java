/*
 * Stateless function that returns its argument unchanged; INSTANCE is the shared instance.
 */
package app.ui;

public final class IdentityFunction75<T, R> implements Function3 {
    public static final IdentityFunction75 INSTANCE = new IdentityFunction75<>();

    @Override
    public final Object apply(Object obj) {
        return obj;
    }
}
