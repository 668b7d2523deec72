package app.ui;

public final class ActivityReturnFakeVScopeHolder {

    /**
     * Default-mode holder; its value is the autoboxed Boolean from the flag.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new ActivityReturnFakeVScopeFlag());
}
