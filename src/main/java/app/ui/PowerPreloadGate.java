/*
 * Groups two independent deferred values, an init Boolean and a strategy value; reading one never
 * forces the other.
 */
package app.ui;

public final class PowerPreloadGate {
    public final
    static DeferredValue powerPreloadInit = LazyFactory.create(new PowerPreloadInitProvider());
    public final
    static DeferredValue preloadStrategy = LazyFactory.create(new PreloadStrategyProvider());
}
