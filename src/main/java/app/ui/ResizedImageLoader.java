/*
 * Builds one image request per call from the media file path. The request targets the holder's
 * image view, decodes to RGB_565, takes the slot size as its target size, and picks fit-center or
 * center-crop from the media and flag z. The disk-cache setting is read once, when the loader is
 * constructed, and is reused for every load.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.Size;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Loads a media thumbnail into the slot's view as an RGB_565 bitmap sized to the slot,
 * optionally using the resized-image disk cache.
 */
public final class ResizedImageLoader
        implements ThumbnailLoader {

    public final boolean enableResizedImageDiskCache = SettingsManager.getInstance()
            .getBooleanValue(31744, "creative_tools_enable_resized_image_diskcache", true, false);

    @Override
    public void load(
            MediaSlotHolder holder,
            Size size,
            TikTokMediaModel mediaModel,
            ThumbnailCallback callback,
            boolean z)
    {
        ImageLoadRequest request = ImageRequestFactory.create(UriUtils.toUri(mediaModel.getFilePath()));
        request.targetView = holder.imageView;
        request.bitmapConfig = Bitmap.Config.RGB_565;
        // FIT_CENTER is used when shouldFitCenter approves this media with z. Otherwise
        // CENTER_CROP fills the slot and crops the overflow.
        request.scaleType = MediaDisplayUtils.shouldFitCenter(mediaModel, z)
                ? ImageScaleType.FIT_CENTER : ImageScaleType.CENTER_CROP;
        request.placeholderResId = R.drawable.ak1;
        int width = size.getWidth();
        int height = size.getHeight();
        request.width = width;
        request.height = height;
        request.useResizedDiskCache = enableResizedImageDiskCache;
        request.retryCount = 10;
        request.submit(new ImageLoadListener(callback, 1));
    }
}
