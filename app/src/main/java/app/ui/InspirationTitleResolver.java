/*
 * Picks title string resources from one integer setting read from the primary settings provider
 * with default 0. A value of 1 or 2 selects a dedicated string, and any other value, including the
 * default 0, selects a fallback.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class InspirationTitleResolver {
    public static int getInspirationTitleRes() {
        int i = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "photo_mode_inspiration_text_entrance_title", true);
        if (i != 1) {
            // For example, a setting of 2 returns frw here and frz in the secondary variant; a
            // setting of 0 returns frr.
            return i != 2 ? R.string.frr : R.string.frw;
        }
        return R.string.frv;
    }

    public static int getInspirationTitleResSecondary() {
        int i = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "photo_mode_inspiration_text_entrance_title", true);
        if (i != 1) {
            return i != 2 ? R.string.frs : R.string.frz;
        }
        return R.string.fry;
    }

}
