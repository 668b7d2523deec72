package app.ui;

import kotlin.Lazy;

public final class SlidePopulateFeatureFlags {

    public static final Lazy slidePopulateFlags = LazyFactory2.createLazy(new SlidePopulateSplitParamProvider());

    /**
     * Both flags derive from slidePopulateFlags: bit 0 feeds flag one, bit 1 flag two.
     */
    public static final Lazy slidePopulateFlagOne = LazyFactory2.createLazy(new SlidePopulateFlagOneCheck());

    public static final Lazy slidePopulateFlagTwo = LazyFactory2.createLazy(new SlidePopulateFlagTwoCheck());
}
