package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class StudioFixAvEnvAnrHolder {
    /**
     * Built with an explicit LazyThreadSafetyMode.NONE, unlike the createLazy holders around it; keep that
     * difference when editing.
     */
    public static final Lazy value = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StudioFixAvEnvAnrSupplier());
}
