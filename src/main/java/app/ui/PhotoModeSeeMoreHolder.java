/*
 * isEnabled casts the lazily read see-more setting to Boolean and unboxes it.
 */
package app.ui;

public final class PhotoModeSeeMoreHolder {
    public static final LazyValue value = LazyFactory2.create(new PhotoModeSeeMoreSupplier());

    public static boolean isEnabled() {
        return (Boolean) value.getValue();
    }
}
