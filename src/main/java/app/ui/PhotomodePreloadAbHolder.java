/*
 * isEnabled unboxes the lazily read preload boolean, which is true for any nonzero setting.
 */
package app.ui;

public final class PhotomodePreloadAbHolder {
    public static final LazyValue value = LazyFactory2.create(new PhotomodePreloadAbSupplier());

    public static final boolean isEnabled() {
        return (Boolean) value.getValue();
    }
}
