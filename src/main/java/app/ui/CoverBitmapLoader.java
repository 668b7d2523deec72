/*
 * A Callable that builds the cover bitmap off the calling thread. Paths ending in ".raw" are read
 * through MediaEditDataBuilder at the given width and height, and other paths are decoded by
 * BitmapFactory. With the custom-cover flag set, the bitmap from the custom cover path replaces
 * that result. Cover text from the controller's edit model is then merged on, and the final bitmap
 * is returned.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;

import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

public final class CoverBitmapLoader<V> implements Callable {
    public final String coverPath;
    public final int width;
    public final int height;
    public final boolean useCustomCover;
    public final String customCoverPath;
    public final PhotoPublishPageController controller;

    public CoverBitmapLoader(String str, int i, int i2, boolean z, String str2, PhotoPublishPageController photoPublishPageController) {
        this.coverPath = str;
        this.width = i;
        this.height = i2;
        this.useCustomCover = z;
        this.customCoverPath = str2;
        this.controller = photoPublishPageController;
    }

    @Override
    public final Object call() {
        Bitmap loadRawBitmap;
        TraceLogger.begin("ImageHeaderModule@1844.updateCoverWithCoverText$1");
        // The suffix test is case-sensitive, so a path ending in ".RAW" goes to BitmapFactory
        // instead.
        if (StringsKt.endsWith(this.coverPath, ".raw", false)) {
            loadRawBitmap = MediaEditDataBuilder.loadRawBitmap(this.coverPath, this.width, this.height);
            if (loadRawBitmap == null) {
                // If the raw read fails, a blank ARGB_8888 bitmap of the requested size stands in,
                // so later steps still get a bitmap of the expected dimensions.
                loadRawBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
            }
        } else {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null
            // carries on into the steps below.
            loadRawBitmap = BitmapFactory.decodeFile(this.coverPath);
        }
        if (this.useCustomCover) {
            // Whatever was decoded above is replaced here, even if loading the custom cover yields
            // nothing.
            loadRawBitmap = VideoCoverHelper.loadCoverBitmap(this.customCoverPath);
        }
        CoverPublishModel coverPublishModel = this.controller.publishEditModel.getCoverPublishModel();
        if (coverPublishModel != null) {
            EffectTextModel effectTextModel = coverPublishModel.getEffectTextModel();
            if (effectTextModel != null) {
                Bitmap mergeCoverText = effectTextModel.mergeCoverText(loadRawBitmap);
                // A null merge result keeps the bitmap that was there before, so failing to merge
                // text never drops the cover.
                if (mergeCoverText != null) {
                    loadRawBitmap = mergeCoverText;
                }
            }
        }
        TraceLogger.end("ImageHeaderModule@1844.updateCoverWithCoverText$1");
        return loadRawBitmap;
    }
}
