/*
 * Wraps PhotoModeAutoplaySupplier in a LazyValue assigned during static initialization.
 */
package app.ui;

public final class PhotoModeAutoplayHolder {
    public static final LazyValue value;

    static {
        new PhotoModeAutoplayHolder();
        value = LazyFactory2.create(new PhotoModeAutoplaySupplier());
    }
}
