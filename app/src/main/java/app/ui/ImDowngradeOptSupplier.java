/*
 * Reads the im_downgrade_opt integer from the primary provider with getValueSafely and returns it
 * boxed, as the result of this no-argument function.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImDowngradeOptSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "im_downgrade_opt", true));
    }

    public ImDowngradeOptSupplier() {
        super(0);
    }
}
