/*
 * getLevel unboxes a Kotlin lazy that runs the log-level getter only on its first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EmergencyChannelLogLevelHolder {
    public static final Lazy<Integer> lazyLevel = LazyKt.lazy(new EmergencyChannelLogLevelGetter());

    public static int getLevel() {
        return lazyLevel.getValue();
    }
}
