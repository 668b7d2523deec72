/*
 * Wraps RawIconSettingsSupplier's boolean in a LazyValue read via getValue.
 */
package app.ui;

public final class RawIconSettingsHolder {
    public static final LazyValue value = LazyFactory2.create(new RawIconSettingsSupplier());
}
