/*
 * Reads the float setting "photomode_avoid_4_3_aspect_ratio" from the primary settings provider
 * and returns it boxed, so PhotoModeAvoid4To3Gate can hold it lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Avoid4To3RatioConfigValue extends FunctionBase<Object> implements Function0<Object> {

    public Avoid4To3RatioConfigValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            return SettingsManager2.getPrimaryProvider().getFloat(
                    31744,
                    "photomode_avoid_4_3_aspect_ratio",
                    true,
                    0.0f
            );
        } catch (Exception ignored) {
            // Any exception during the read becomes 0.0f, which the gate treats as off.
            return 0.0f;
        }
    }
}
