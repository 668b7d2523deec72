/*
 * Caches the "enable_realtime_info_add_new_field" flag; INSTANCE is a singleton, while value is
 * static and shared regardless.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RealtimeInfoNewFieldHolder {
    public static final RealtimeInfoNewFieldHolder INSTANCE = new RealtimeInfoNewFieldHolder();

    public static final Lazy<Boolean> value =
            LazyKt.lazy(new RealtimeInfoNewFieldProvider());
}
