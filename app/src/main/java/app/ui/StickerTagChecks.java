/*
 * Static predicates that classify an Effect by its tag list. Each returns true only when the list
 * holds exactly one tag and that tag is the predicate's marker string. All three follow the same
 * shape: they re-read getTags at every step and null-check each read, so a null, empty or
 * multi-tag list always yields false. The INSTANCE singleton holds no state, because the checks
 * themselves are static.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class StickerTagChecks {

    public static final StickerTagChecks INSTANCE = new StickerTagChecks();

    /**
     * For example, tags [gif_icon_sticker] give true, while [gif_icon_sticker, other] fail the
     * single-tag size check and give false.
     */
    public static boolean isGifIconSticker(Effect effect) {
        List<String> tags = effect.getTags();

        if (tags == null || tags.isEmpty()) {
            return false;
        } else {
            List<String> effectTags = effect.getTags();

            // Requiring size 1 together with contains means the one tag must equal the marker
            // exactly.
            if (effectTags != null && effectTags.size() == 1) {
                List<String> tags2 = effect.getTags();

                if (tags2 != null && tags2.contains("gif_icon_sticker")) {
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        }
    }

    /**
     * Applies the same single-tag rule with the photo_mode_static_sticker marker.
     */
    public static boolean isPhotoModeStatic(Effect effect) {
        List<String> tags = effect.getTags();

        if (tags == null || tags.isEmpty()) {
            return false;
        } else {
            List<String> effectTags = effect.getTags();

            if (effectTags != null && effectTags.size() == 1) {
                List<String> tags2 = effect.getTags();

                if (tags2 != null && tags2.contains("photo_mode_static_sticker")) {
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        }
    }

    /**
     * Applies the same single-tag rule with the static_text_sticker marker.
     */
    public static boolean isStaticText(Effect effect) {
        List<String> tags = effect.getTags();

        if (tags == null || tags.isEmpty()) {
            return false;
        } else {
            List<String> effectTags = effect.getTags();

            if (effectTags != null && effectTags.size() == 1) {
                List<String> tags2 = effect.getTags();

                if (tags2 != null && tags2.contains("static_text_sticker")) {
                    return true;
                } else {
                    return false;
                }
            }

            return false;
        }
    }
}
