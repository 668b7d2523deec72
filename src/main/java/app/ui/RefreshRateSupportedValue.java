/*
 * Reports refresh-rate support as true for any rate other than 0.0f. This includes negative values
 * and NaN, since NaN never equals 0.0f.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RefreshRateSupportedValue extends FunctionBase implements Function0<Object> {

    public RefreshRateSupportedValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!(((Number) RefreshRateHolder.refreshRateValue.getValue()).floatValue() == 0.0f));
    }
}
