/*
 * Reads the repeat_request_quickly_time_limit integer from the primary provider through
 * getValueSafely and returns it boxed, with no unit conversion or bound applied here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepeatRequestTimeLimitSupplier extends Lambda<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "repeat_request_quickly_time_limit", true));
    }

    public RepeatRequestTimeLimitSupplier() {
        super(0);
    }
}
