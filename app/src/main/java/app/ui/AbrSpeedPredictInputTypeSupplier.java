/*
 * Supplies the abr_speed_predict_input_type integer on demand. Each invoke re-reads it from the
 * primary provider, passing 1 beside the key, and boxes the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AbrSpeedPredictInputTypeSupplier extends Lambda<Integer> implements Function0<Integer> {
    public AbrSpeedPredictInputTypeSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 1, "abr_speed_predict_input_type", true));
    }
}
