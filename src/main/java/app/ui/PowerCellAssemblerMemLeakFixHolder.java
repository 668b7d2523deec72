package app.ui;

public final class PowerCellAssemblerMemLeakFixHolder {

    /**
     * Default-mode deferred Boolean for power_cell_assembler_mem_leak_fix.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new PowerCellAssemblerMemLeakFixFlag());
}
