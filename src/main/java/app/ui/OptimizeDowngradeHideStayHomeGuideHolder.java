package app.ui;

public final class OptimizeDowngradeHideStayHomeGuideHolder {

    /**
     * Default-mode holder; cast the value to Boolean before unboxing it.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new OptimizeDowngradeHideStayHomeGuideFlag());
}
