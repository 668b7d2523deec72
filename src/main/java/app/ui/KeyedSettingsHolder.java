/*
 * Exposes two lazily computed values, each fetched from LazyInitializers by index and passed
 * through ArrayLookup.getArray.
 */
package app.ui;

public final class KeyedSettingsHolder {
    public static final LazyValue primaryConfig$delegate = ArrayLookup.getArray(LazyInitializers.get(294));
    public static final LazyValue secondaryConfig$delegate = ArrayLookup.getArray(LazyInitializers.get(295));
}
