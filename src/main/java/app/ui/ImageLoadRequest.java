/*
 * Image request adding a url model, priority, post-processor, size pair and crop mode to
 * ImageSpec, driven by a bitmask in which each set bit discards its argument in favour of a
 * default.
 */
package app.ui;

import android.net.Uri;

import com.ss.android.ugc.aweme.base.ImageUrlModel;

import kotlin.Pair;

public final class ImageLoadRequest extends ImageSpec {
    public final Uri uri;
    public final Object model;
    public final ImagePriority resolution;
    public final ImageProcessor processor;
    public final Pair<Integer, Integer> size;
    public final PhotoSizeMode cropMode;
    public final ImageCallback4 listener;

    public ImageLoadRequest() {
        // 2047 sets every bit the constructor checks, giving null model, processor and size,
        // priority MEDIUM, crop DEFAULT, resId -1 and a null name.
        this(null, null, null, null, null, null, 2047);
    }

    public ImageLoadRequest(ImageUrlModel imageUrlModel, ImagePriority imagePriority, BitmapPostProcessor postProcessor, Pair<Integer, Integer> pair, PhotoSizeMode photoSizeMode, String str, int i) {
        // Bit 0x100 picks resId -1 instead of 0 and bit 0x400 drops the name; both drawables are
        // always null.
        super(null, (i & 0x100) != 0 ? -1 : 0, null, (i & 0x400) != 0 ? null : str);
        ImagePriority imagePriority2;
        PhotoSizeMode photoSizeMode2;
        if ((i & 4) != 0) {
            imagePriority2 = ImagePriority.MEDIUM;
        } else {
            imagePriority2 = imagePriority;
        }
        if ((i & 32) != 0) {
            photoSizeMode2 = PhotoSizeMode.DEFAULT;
        } else {
            photoSizeMode2 = photoSizeMode;
        }
        ImageUrlModel model2 = (i & 2) != 0 ? null : imageUrlModel;
        BitmapPostProcessor postProcessor2 = (i & 8) != 0 ? null : postProcessor;
        if ((i & 16) != 0) {
            pair = null;
        }
        this.uri = null;
        this.model = model2;
        this.resolution = imagePriority2;
        this.processor = postProcessor2;
        this.size = pair;
        this.cropMode = photoSizeMode2;
        this.listener = null;
    }
}
