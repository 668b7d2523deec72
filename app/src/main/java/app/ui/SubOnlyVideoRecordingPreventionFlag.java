package app.ui;

import kotlin.Lazy;

public final class SubOnlyVideoRecordingPreventionFlag {
    public static final Lazy preventionEnabledLazy =
            LazyFactory2.lazy(new SubOnlyVideoRecordingPreventionProvider());

    public static final boolean isSubOnlyVideoRecordingPreventionEnabled() {
        // The provider's value is cast to Boolean and unboxed on each call.
        return ((Boolean) preventionEnabledLazy.getValue()).booleanValue();
    }
}
