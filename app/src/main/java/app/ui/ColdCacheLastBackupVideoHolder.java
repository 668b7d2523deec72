package app.ui;

import kotlin.Lazy;

public final class ColdCacheLastBackupVideoHolder {

    public static final Lazy<Boolean> value = LazyFactory2.create(new ColdCacheLastBackupVideoProvider());

    public static boolean isEnabled() {
        // Unboxes the held Boolean for callers that need a primitive.
        return value.getValue().booleanValue();
    }
}
