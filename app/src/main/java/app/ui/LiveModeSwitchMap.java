/*
 * Builds, once at class load, an int table indexed by LiveMode ordinal in which SCREEN_RECORD maps
 * to 1 and every other mode maps to 0.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class LiveModeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$android$livesdkapi$depend$model$live$LiveMode;

    static {
        int[] map = new int[LiveMode.values().length];
        try {
            // If SCREEN_RECORD is missing at runtime, every entry stays 0.
            map[LiveMode.SCREEN_RECORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // The constant may be missing from the runtime enum.
        }
        $SwitchMap$com$bytedance$android$livesdkapi$depend$model$live$LiveMode = map;
    }
}
