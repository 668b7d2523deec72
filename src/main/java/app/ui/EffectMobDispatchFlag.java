package app.ui;

public final class EffectMobDispatchFlag {
    public static final DeferredValue2<Boolean> anchorValue = LazyFactory2.lazy(new EffectMobDispatchProvider());

    public static boolean isAnchorEnabled() {
        // Returns anchorValue directly without combining other flags.
        return anchorValue.getValue().booleanValue();
    }
}
