/*
 * Reads the force-show-title flag from SettingsManager on every call, without caching or catching
 * exceptions.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/** photomode_force_show_title - defaults to true. */
public final class PhotomodeForceShowTitleFeature {

    public static final boolean isEnabled() {
        SettingsManager mp = SettingsManager.LIZLLL();
        return mp.LIZ("photomode_force_show_title", true);
    }
}
