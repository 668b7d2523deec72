/*
 * Boxes the enable_quick_share_button integer read from the primary provider with getValueSafely.
 * QuickShareButtonGate keeps it in a Lazy and compares it with 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuickShareButtonSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "enable_quick_share_button", true));
    }

    public QuickShareButtonSupplier() {
        super(0);
    }
}
