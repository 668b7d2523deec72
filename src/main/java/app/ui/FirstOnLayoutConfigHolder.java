package app.ui;

public final class FirstOnLayoutConfigHolder {
    /**
     * The flag is read by FirstOnLayoutConfigFactory when this deferred value is resolved.
     */
    public static final DeferredValue2 config = LazyFactory2.lazy(new FirstOnLayoutConfigFactory());
}
