/*
 * Singleton holder whose Lazy reads the realtime info unconsume setting once; isEnabled returns
 * that cached boolean on every later call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RealtimeInfoUnconsumeHolder {

    public static final RealtimeInfoUnconsumeHolder INSTANCE = new RealtimeInfoUnconsumeHolder();

    public static final Lazy<Boolean> value = LazyKt.lazy(new RealtimeInfoUnconsumeProvider());

    public static boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
