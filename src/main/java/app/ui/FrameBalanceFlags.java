/*
 * Holds the frame-balance chain: the raw setting feeds the target, the target feeds the interval,
 * and the interval together with FrameBalanceScopeFlags decides whether frame balance is enabled.
 */
package app.ui;

public final class FrameBalanceFlags {

    public static final LazyValue frameBalanceFlag = LazyFactory2.createLazy(new DoFrameBalanceV2Fetcher());
    public static final LazyValue frameBalanceTarget = LazyFactory2.createLazy(new FrameBalanceTargetProvider());
    public static final LazyValue frameBalanceInterval = LazyFactory2.createLazy(new FrameBalanceIntervalProvider());
    public static final LazyValue frameBalanceEnabled = LazyFactory2.createLazy(new FrameBalanceEnabledProvider());
}
