package app.ui;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class StudioLoadCreativePathRegexAnr {
    /**
     * Built with an explicit LazyThreadSafetyMode.NONE, unlike the other holders here, which use
     * LazyFactory.create.
     */
    public static final Lazy value = LazyFactory.createWithMode(LazyThreadSafetyMode.NONE, new StudioLoadCreativePathRegexAnrSupplier());
}
