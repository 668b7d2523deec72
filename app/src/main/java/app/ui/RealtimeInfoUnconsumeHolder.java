package app.ui;

import kotlin.Lazy;

public final class RealtimeInfoUnconsumeHolder {

    public static final RealtimeInfoUnconsumeHolder INSTANCE = new RealtimeInfoUnconsumeHolder();

    public static final Lazy<Boolean> value = LazyFactory2.create(new RealtimeInfoUnconsumeProvider());

    public static boolean isEnabled() {
        // Unboxes the shared holder's Boolean for primitive callers.
        return value.getValue().booleanValue();
    }
}
