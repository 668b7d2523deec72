package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ColdTaskSampleHolder {
    /**
     * Shared static value, computed by ColdTaskSampleSupplier through LazyKt.lazy.
     */
    public static final Lazy coldTaskSample = LazyKt.lazy(new ColdTaskSampleSupplier());
}
