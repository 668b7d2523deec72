package app.ui;

public final class OptimizeFlagsHolder {
    public static final DeferredValue2 optimizeFlags = LazyFactory2.lazy(new SplashNewFactoryOptFactory());
    /**
     * isModeZero and isBitOneSet both derive from optimizeFlags.
     */
    public static final DeferredValue2 isModeZero = LazyFactory2.lazy(new IsOptimizeModeZero());
    public static final DeferredValue2 isBitOneSet = LazyFactory2.lazy(new IsOptimizeBitOneSet());
}
