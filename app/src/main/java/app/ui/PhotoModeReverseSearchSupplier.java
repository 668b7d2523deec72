/*
 * Supplies photo_mode_reverse_for_search as a boxed integer for PhotoModeReverseSearchFlag,
 * reading the primary provider with 0 beside the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoModeReverseSearchSupplier extends Lambda<Integer> implements Function0<Integer> {
    public PhotoModeReverseSearchSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        try {
            return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "photo_mode_reverse_for_search", true));
        } catch (Throwable throwable) {
            // Any Throwable from the lookup is swallowed and turned into 0, which isEnabled reads
            // as off.
            return 0;
        }
    }
}
