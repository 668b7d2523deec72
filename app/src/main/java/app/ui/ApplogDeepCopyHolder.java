package app.ui;

import kotlin.Lazy;

public final class ApplogDeepCopyHolder {
    /**
     * ApplogDeepCopyEnabledSupplier reads applogDeepCopyOptimization, so it must not run before
     * the next line assigns it.
     */
    public static final Lazy applogDeepCopyEnabled = LazyFactory2.create(new ApplogDeepCopyEnabledSupplier());
    public static final Lazy applogDeepCopyOptimization = LazyFactory2.create(new ApplogDeepCopySupplier());
}
