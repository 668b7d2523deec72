package app.ui;

public final class ColdTaskSampleHolder {
    /**
     * Shared static value, computed by ColdTaskSampleSupplier through LazyFactory2.
     */
    public static final DeferredValue2 coldTaskSample = LazyFactory2.create(new ColdTaskSampleSupplier());
}
