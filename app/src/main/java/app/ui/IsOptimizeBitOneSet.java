/*
 * Tests the lowest bit of the cached OptimizeFlagsHolder.optimizeFlags value: 5 gives true, 4
 * gives false, and -1 gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsOptimizeBitOneSet extends Lambda implements Function0 {
    public IsOptimizeBitOneSet() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (((Number) OptimizeFlagsHolder.optimizeFlags.getValue()).intValue() & 1) == 1;
    }
}
