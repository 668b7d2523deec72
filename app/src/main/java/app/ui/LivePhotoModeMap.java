/*
 * Maps each LivePhotoPreviewMode ordinal to a case number: 1 for LIVE_PHOTO, 2 for STATIC, 3 for
 * LOOP, and 0 for any other slot. The table is filled once when the class loads. Each store sits
 * in its own try, so a constant absent at run time just leaves its slot at 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode;

// Switch table for LivePhotoPreviewMode
public final class LivePhotoModeMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$creative$model$album$LivePhotoPreviewMode;

    static {
        int[] modes = new int[LivePhotoPreviewMode.values().length];
        try {
            modes[LivePhotoPreviewMode.LIVE_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[LivePhotoPreviewMode.STATIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[LivePhotoPreviewMode.LOOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$creative$model$album$LivePhotoPreviewMode = modes;
    }
}
