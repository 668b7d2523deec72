package app.ui;

import kotlin.Lazy;

public final class PowerCellAssemblerMemLeakFixHolder {

    /**
     * Default-mode deferred Boolean for power_cell_assembler_mem_leak_fix.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new PowerCellAssemblerMemLeakFixFlag());
}
