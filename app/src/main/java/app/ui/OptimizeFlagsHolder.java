/*
 * Caches one integer from SplashNewFactoryOptFactory and two Booleans derived from it; reading
 * either derived value first forces optimizeFlags to be computed.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OptimizeFlagsHolder {
    public static final Lazy optimizeFlags = LazyKt.lazy(new SplashNewFactoryOptFactory());
    public static final Lazy isModeZero = LazyKt.lazy(new IsOptimizeModeZero());
    public static final Lazy isBitOneSet = LazyKt.lazy(new IsOptimizeBitOneSet());
}
