package app.ui;

import kotlin.Lazy;

public final class PlayerColdCacheIdsFixHolder {

    public static final Lazy<Boolean> value = LazyFactory2.create(new PlayerColdCacheIdsFixProvider());

    public static final boolean isEnabled() {
        // Primitive accessor over the shared holder, so callers need not unbox.
        return value.getValue().booleanValue();
    }
}
