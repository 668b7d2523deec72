package app.ui;

import kotlin.Lazy;

public final class OptimizeDowngradeHideStayHomeGuideHolder {

    /**
     * Default-mode holder; cast the value to Boolean before unboxing it.
     */
    public static final Lazy lazyValue = LazyFactory2.createDefault(new OptimizeDowngradeHideStayHomeGuideFlag());
}
