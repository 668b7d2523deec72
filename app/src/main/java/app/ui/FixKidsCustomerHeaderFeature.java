package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/** Reads the "fix_kids_customer_header" setting; defaults to false. */
public final class FixKidsCustomerHeaderFeature {

    public static boolean isEnabled() {
        SettingsManager mp = SettingsManager.LIZLLL();
        // Queried per call; this class stores nothing between calls.
        return mp.LIZ("fix_kids_customer_header", false);
    }
}
