package app.ui;

import kotlin.Lazy;

public final class OptimizeFlagsHolder {
    public static final Lazy optimizeFlags = LazyFactory2.lazy(new SplashNewFactoryOptFactory());
    /**
     * isModeZero and isBitOneSet both derive from optimizeFlags.
     */
    public static final Lazy isModeZero = LazyFactory2.lazy(new IsOptimizeModeZero());
    public static final Lazy isBitOneSet = LazyFactory2.lazy(new IsOptimizeBitOneSet());
}
