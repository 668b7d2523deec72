package app.ui;

public final class ApplogDeepCopyHolder {
    /**
     * ApplogDeepCopyEnabledSupplier reads applogDeepCopyOptimization, so it must not run before
     * the next line assigns it.
     */
    public static final LazyValue applogDeepCopyEnabled = LazyFactory2.create(new ApplogDeepCopyEnabledSupplier());
    public static final LazyValue applogDeepCopyOptimization = LazyFactory2.create(new ApplogDeepCopySupplier());
}
