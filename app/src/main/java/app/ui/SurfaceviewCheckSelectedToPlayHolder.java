package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class SurfaceviewCheckSelectedToPlayHolder {
    /**
     * Built with an explicit LazyThreadSafetyMode.SYNCHRONIZED, unlike the createLazy holders here; keep that
     * difference when editing.
     */
    public static final Lazy value = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SurfaceviewCheckSelectedToPlaySupplier());
}
