package app.ui;

public final class PriorityListenerSwitchFlag {
    /**
     * Wraps PriorityListenerSwitch so callers read the setting through value.getValue().
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new PriorityListenerSwitch());
}
