/*
 * Provider for longLazy that returns valueLazy's number converted to a boxed Long; an Integer 5,
 * for example, becomes 5L.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeLongValue extends LambdaBase implements Function0 {
    public DowngradeLongValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(((Number) DowngradeFlagHolder.valueLazy.getValue()).longValue());
    }
}
