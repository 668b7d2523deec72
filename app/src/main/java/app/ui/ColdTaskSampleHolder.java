package app.ui;

import kotlin.Lazy;

public final class ColdTaskSampleHolder {
    /**
     * Shared static value, computed by ColdTaskSampleSupplier through LazyFactory2.
     */
    public static final Lazy coldTaskSample = LazyFactory2.create(new ColdTaskSampleSupplier());
}
