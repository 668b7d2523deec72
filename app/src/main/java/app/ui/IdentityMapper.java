/*
 * Mapper whose apply returns its argument unchanged, shared through one static instance.
 */
package app.ui;

public final class IdentityMapper<T, R> implements Mapper {
    public static final IdentityMapper INSTANCE = new IdentityMapper<>();

    @Override
    public final Object apply(Object obj) {
        return obj;
    }
}
