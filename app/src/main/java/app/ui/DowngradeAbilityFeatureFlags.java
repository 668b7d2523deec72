package app.ui;

import kotlin.Lazy;
public final class DowngradeAbilityFeatureFlags {

    public static final Lazy downgradeFlags = LazyFactory2.createLazy(new DowngradeAbilityParamProvider());

    /**
     * Flag one is bit 0 and flag two is bit 1 of downgradeFlags.
     */
    public static final Lazy downgradeFlagOne = LazyFactory2.createLazy(new DowngradeFlagOneCheck());

    public static final Lazy downgradeFlagTwo = LazyFactory2.createLazy(new DowngradeFlagTwoCheck());
}
