package app.ui;

public final class AliasConsumptionSwitch {
    public static final DeferredValue2 enabled = LazyFactory2.createLazy(new AliasConsumptionFlag());

    public static boolean isEnabled() {
        // The value comes from AliasConsumptionFlag and is created lazily on the first call.
        return (Boolean) enabled.getValue();
    }
}
