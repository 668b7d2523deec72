package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Lazily holds the slide-populate setting and two booleans taken from its bits 0 and 1; each is
 * computed on first access only.
 */
public final class SlidePopulateFeatureFlags {

    public static final Lazy slidePopulateFlags = LazyKt.lazy(new SlidePopulateSplitParamProvider());

    public static final Lazy slidePopulateFlagOne = LazyKt.lazy(new SlidePopulateFlagOneCheck());

    public static final Lazy slidePopulateFlagTwo = LazyKt.lazy(new SlidePopulateFlagTwoCheck());
}
