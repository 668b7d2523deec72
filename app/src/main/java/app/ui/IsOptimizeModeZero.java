/*
 * True only when the cached optimizeFlags value is exactly 0; any other value, including 1 or a
 * negative number, gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsOptimizeModeZero extends Lambda implements Function0 {
    public IsOptimizeModeZero() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Number) OptimizeFlagsHolder.optimizeFlags.getValue()).intValue() == 0;
    }
}
