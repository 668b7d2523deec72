/*
 * Provider for flagLazy that reads DowngradeFlagHolder.valueLazy as a long and returns true for
 * any nonzero value, including -1, and false only for 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DowngradeFlagValue extends LambdaBase implements Function0 {
    public DowngradeFlagValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        boolean z = true;
        if (((Number) DowngradeFlagHolder.valueLazy.getValue()).longValue() == 0) {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
