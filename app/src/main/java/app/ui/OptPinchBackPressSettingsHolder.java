/*
 * Caches the pinch back-press flag lazily. isEnabled unboxes it, and the supplier always yields a
 * non-null Boolean.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OptPinchBackPressSettingsHolder {
    public static final Lazy value = LazyKt.lazy(new OptPinchBackPressSettingsSupplier());

    public static final boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue();
    }
}
