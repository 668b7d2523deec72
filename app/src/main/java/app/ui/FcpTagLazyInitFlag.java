package app.ui;

import kotlin.Lazy;

public final class FcpTagLazyInitFlag {
    public static final Lazy<Boolean> initValue = LazyFactory2.lazy(new FcpTagLazyInitProvider());

    public static boolean isLazyInitEnabled() {
        // Unboxes initValue with no further condition.
        return initValue.getValue().booleanValue();
    }
}
