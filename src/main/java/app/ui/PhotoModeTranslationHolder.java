/*
 * isEnabled casts the lazily read translation setting to Boolean and unboxes it.
 */
package app.ui;

public final class PhotoModeTranslationHolder {
    public static final LazyValue value = LazyFactory2.create(new PhotoModeTranslationSupplier());

    public static final boolean isEnabled() {
        return (Boolean) value.getValue();
    }
}
