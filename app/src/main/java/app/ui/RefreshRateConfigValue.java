/*
 * Reads the float setting "refresh_rate" and returns it boxed. RefreshRateSupportedValue treats a
 * value of 0.0f as unsupported.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RefreshRateConfigValue extends FunctionBase<Object> implements Function0<Object> {

    public RefreshRateConfigValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(SettingsManager2.getPrimaryProvider().getFloat(31744, "refresh_rate", true, 0.0f));
    }
}
