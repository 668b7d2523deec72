/*
 * Frame balance is on only when the interval is non-zero and the scope option is off; for example,
 * target 25 with scope value 0 gives true, while target 24 gives false.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FrameBalanceEnabledProvider extends _0mlQ implements Function0<Boolean> {

    public FrameBalanceEnabledProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf((((Number) FrameBalanceFlags.frameBalanceInterval.getValue()).longValue() != 0) &&
                !((Boolean) FrameBalanceScopeFlags.scopeOptEnabled.getValue()).booleanValue());
    }
}
