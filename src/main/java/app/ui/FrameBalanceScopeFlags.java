/*
 * Pairs the raw scope-option setting with a flag that is true whenever that setting is non-zero.
 */
package app.ui;

public final class FrameBalanceScopeFlags {

    public static final LazyValue scopeOptValue = LazyFactory2.createLazy(new FrameBalanceScopeOptFetcher());
    public static final LazyValue scopeOptEnabled = LazyFactory2.createLazy(new ScopeOptEnabledProvider());
}
