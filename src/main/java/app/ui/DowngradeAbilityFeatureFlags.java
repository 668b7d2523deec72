package app.ui;

public final class DowngradeAbilityFeatureFlags {

    public static final DeferredValue2 downgradeFlags = LazyFactory2.createLazy(new DowngradeAbilityParamProvider());

    /**
     * Flag one is bit 0 and flag two is bit 1 of downgradeFlags.
     */
    public static final DeferredValue2 downgradeFlagOne = LazyFactory2.createLazy(new DowngradeFlagOneCheck());

    public static final DeferredValue2 downgradeFlagTwo = LazyFactory2.createLazy(new DowngradeFlagTwoCheck());
}
