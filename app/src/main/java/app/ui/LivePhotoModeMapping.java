/*
 * Maps each LivePhotoPreviewMode ordinal to a case number for switch lookups: LIVE_PHOTO to 1,
 * STATIC to 2, LOOP to 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

public final class LivePhotoModeMapping {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$album$LivePhotoPreviewMode;

    static {
        // Sized by the enum's runtime constant count; ordinals not set below keep 0, which matches
        // none of the case numbers.
        int[] mapping = new int[LivePhotoPreviewMode.values().length];
        // Constants missing at runtime are skipped.
        try {
            mapping[LivePhotoPreviewMode.LIVE_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LivePhotoPreviewMode.STATIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LivePhotoPreviewMode.LOOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$album$LivePhotoPreviewMode = mapping;
    }
}
