/*
 * Builds a lookup from LivePhotoPreviewMode ordinals to the case numbers 1, 2 and 3 for switch
 * statements over that enum.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

public final class LivePhotoPreviewModeSwitchMap {
    /**
     * Indexed by ordinal; a mode without an assigned case keeps the default value 0.
     */
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$album$LivePhotoPreviewMode;

    static {
        int[] map = new int[LivePhotoPreviewMode.values().length];
        // Each assignment is guarded on its own, so a mode constant that cannot be resolved at
        // runtime leaves its entry at 0 and the remaining entries are still filled.
        try {
            map[LivePhotoPreviewMode.LIVE_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LivePhotoPreviewMode.LOOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LivePhotoPreviewMode.STATIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$album$LivePhotoPreviewMode = map;
    }
}
