/*
 * Reads enableCommercialUserUseAudioEffect through SettingsManager once at class load, passing
 * false, and keeps it in enabled.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class CommercialAudioEffectFlag {

    public static final boolean enabled;

    static {
        enabled =
                SettingsManager.LIZLLL()
                        .LIZ("enableCommercialUserUseAudioEffect", false);
    }
}
