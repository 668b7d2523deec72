/*
 * Mapper singleton whose apply returns its argument unchanged, null included, with no conversion.
 */
package app.ui;

public final class IdentityMapper9 implements Mapper {
    public static final IdentityMapper9 INSTANCE = new IdentityMapper9();

    @Override
    public final Object apply(Object obj) {
        return obj;
    }
}
