package app.ui;

public final class LazyFlagHolder2 {

    /**
     * Holds the ApplogEnablePriorityProvider result behind createDefault, the mode most holders
     * here use.
     */
    public static final DeferredValue2 lazyValue = LazyFactory2.createDefault(new ApplogEnablePriorityProvider());
}
