/*
 * Wraps the full-page integer lazily; isEnabled is true only when it equals exactly 1.
 */
package app.ui;

public final class PhotoModeFullPageHolder {
    public static final LazyValue value = LazyFactory2.create(new PhotoModeFullPageSupplier());

    public static boolean isEnabled() {
        return ((Number) value.getValue()).intValue() == 1;
    }
}
