/*
 * Exposes one shared Keva repository, opened under a fixed name when the class is first
 * initialised.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class PhotoTextBannerKeva {
    public static final Keva photoTextBannerRepo;

    static {
        photoTextBannerRepo = Keva.getRepo("photo_text_banner_entrance_has_shown_desc_button_copy_writing");
    }
}
