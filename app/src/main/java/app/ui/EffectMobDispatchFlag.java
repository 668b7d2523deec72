package app.ui;

import kotlin.Lazy;

public final class EffectMobDispatchFlag {
    public static final Lazy<Boolean> anchorValue = LazyFactory2.lazy(new EffectMobDispatchProvider());

    public static boolean isAnchorEnabled() {
        // Returns anchorValue directly without combining other flags.
        return anchorValue.getValue().booleanValue();
    }
}
