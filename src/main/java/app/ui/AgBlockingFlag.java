package app.ui;

public final class AgBlockingFlag {
    /**
     * There is no accessor here. The integer is read directly from switchValue.
     */
    public static final DeferredValue2<Integer> switchValue = LazyFactory2.lazy(new AgBlockingSwitchProvider());
}
