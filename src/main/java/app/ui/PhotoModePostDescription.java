/*
 * Picks a post page description string resource on each call from the
 * optimize_photo_mode_post_page_description variant, which is read fresh every time. Variants 1 to
 * 7 map to their own resources, variant 3 also splits on locale, and anything else falls back to
 * siz. The value field is a separate constant 0.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PhotoModePostDescription {

    public static final int value = 0;

    public static int getPostDescriptionRes() {
        int variant = SettingsManager2.getPrimaryProvider()
            .getInt(31744, 0, "optimize_photo_mode_post_page_description", true);
        if (variant == 1) {
            return R.string.mli;
        }
        if (variant == 2) {
            return R.string.mlj;
        }
        if (variant == 3) {
            // Variant 3 is the only locale-dependent case: a true check gives mll, a false one
            // gives mlk.
            return LocaleUtils2.isCurrentLocale() ? R.string.mll : R.string.mlk;
        }
        if (variant == 4) {
            return R.string.mlm;
        }
        if (variant == 5) {
            return R.string.mln;
        }
        if (variant == 6) {
            return R.string.mlo;
        }
        if (variant == 7) {
            return R.string.mlp;
        }
        // Variant 0, a negative value or anything above 7 lands here; for example, 8 returns siz.
        return R.string.siz;
    }
}
