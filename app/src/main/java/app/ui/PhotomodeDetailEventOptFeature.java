package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/** photomode_detail_event_opt_v2 - defaults to true; false if the read fails. */
public final class PhotomodeDetailEventOptFeature {

    public static final boolean isEnabled() {
        // The fallback on a throw is false, the opposite of the true default passed to the read.
        try {
            SettingsManager mp = SettingsManager.LIZLLL();
            return mp.LIZ("photomode_detail_event_opt_v2", true);
        } catch (Throwable t) {
            return false;
        }
    }
}
