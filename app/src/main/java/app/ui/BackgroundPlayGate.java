/*
 * Caches the "background_play_enable" integer on first use and classifies it: 1 and 2 both count
 * as enabled, while any other value, say 0 or 3, is neither enabled nor either mode.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackgroundPlayGate {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new BackgroundPlayEnableProvider());

    public static int getMode() {
        return value.getValue();
    }

    public static boolean isEnabled() {
        int mode = getMode();
        return mode == 1 || mode == 2;
    }

    public static boolean isModeOne() {
        return getMode() == 1;
    }

    public static boolean isModeTwo() {
        return getMode() == 2;
    }
}
