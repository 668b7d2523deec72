package app.ui;

public final class MotaDowngradeTaskHolder {

    /**
     * Default-mode holder; cast the value to Boolean before unboxing.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new MotaDowngradeTaskFlag());
}
