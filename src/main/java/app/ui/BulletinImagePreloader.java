/*
 * Starts an asynchronous prefetch of a bulletin game play image ahead of its display.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.tux.theme.darkmode.TuxImageModel;

public final class BulletinImagePreloader {
    public static final int DEFAULT_PRELOAD_FLAG = 0;

    public static void preloadImage(Context context, TuxImageModel tuxImageModel) {
        // Nothing is fetched for a null model or when the preload setting reads false; the setting
        // defaults to true.
        if (tuxImageModel == null || !SettingsManager.getPrimaryProvider().getBoolean(31744, "bulletin_gameplay_image_preload_setting", true, true)) {
            return;
        }
        LightenImageRequestBuilder createFromModel = ImageRequestFactory.createFromModel(ImageUrlSelector.selectUrl(context, tuxImageModel));
        // Requests 32-bit ARGB_8888 bitmaps for the prefetch.
        createFromModel.bitmapConfig = Bitmap.Config.ARGB_8888;
        createFromModel.prefetchAsync();
    }
}
