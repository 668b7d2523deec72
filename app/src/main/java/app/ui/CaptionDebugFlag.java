/*
 * Reads the caption_debug_setting boolean through SettingsManager once, in the static initializer,
 * passing false; later changes are not seen.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CaptionDebugFlag {

    public static final boolean enabled;

    static {
        new CaptionDebugFlag();
        enabled =
                SettingsManager.LIZLLL()
                        .LIZ("caption_debug_setting", false);
    }
}
