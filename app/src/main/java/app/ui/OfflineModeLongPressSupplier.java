/*
 * Reads the offline_mode_long_press_entrance integer from the primary provider through
 * getValueSafely and returns it boxed, as a no-argument function that a Lazy can call when needed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OfflineModeLongPressSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "offline_mode_long_press_entrance", true));
    }

    public OfflineModeLongPressSupplier() {
        super(0);
    }
}
