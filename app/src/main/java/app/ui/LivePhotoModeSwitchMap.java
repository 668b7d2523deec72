/*
 * Builds, when the class loads, a table from LivePhotoPreviewMode ordinals to 1 for LOOP, 2 for
 * LIVE_PHOTO and 3 for STATIC; entries for any other constant stay 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

public final class LivePhotoModeSwitchMap {

    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$album$LivePhotoPreviewMode;

    static {
        int[] map = new int[LivePhotoPreviewMode.values().length];
        // Each lookup sits in its own try, so a constant missing at run time leaves only its own
        // entry at 0.
        try {
            map[LivePhotoPreviewMode.LOOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LivePhotoPreviewMode.LIVE_PHOTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LivePhotoPreviewMode.STATIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$album$LivePhotoPreviewMode = map;
    }
}
