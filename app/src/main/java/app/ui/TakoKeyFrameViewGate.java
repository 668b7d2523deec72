/*
 * Enabled when forceEnabled is set, which skips the settings read, or when the lazily cached
 * integer is exactly 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TakoKeyFrameViewGate {
    public static boolean forceEnabled;
    
    public static final Lazy<Integer> flagLazy =
            LazyKt.lazy(new TakoKeyFrameViewEnableGetter());

    public static boolean isEnabled() {
        if (forceEnabled) {
            return true;
        }
        return flagLazy.getValue() == 1;
    }
}
