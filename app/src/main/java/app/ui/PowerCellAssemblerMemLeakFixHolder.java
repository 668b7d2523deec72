/*
 * Caches the power_cell_assembler_mem_leak_fix setting after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PowerCellAssemblerMemLeakFixHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new PowerCellAssemblerMemLeakFixFlag());
}
