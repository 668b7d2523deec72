/*
 * Loads an image URI string that is already in the main image cache as a Drawable, downsampling
 * large files on decode, and separately shrinks in-memory bitmaps. decodeDownsampledDrawable finds
 * the cached file by the same cache-key lookup ImageCacheHelper uses, reads the bounds first, then
 * decodes with a power-of-two sample size; scaleBitmap scales by an exact factor. Both leave an
 * image unchanged unless width and height each exceed 2000 pixels.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.io.File;

public final class ImageDrawableUtils implements ImageDrawableContract {
    public static final Drawable decodeDownsampledDrawable(String str) {
        ImageCacheHelper.warnIfMainThread("getImageFilePath may cause ANR,use getImageFilePathAsync or you should call it in Non-UI Thread");
        String str2 = "";
        // Null or empty input, an uncached URI or a cache entry without a file all leave the path
        // empty, which returns null below.
        if (str != null && !str.isEmpty()) {
            Uri parse = UriProtector.parse(str);
            if (ImageCacheHelper.isDownloaded(parse)) {
                UriImageRequest fromUri = UriImageRequest.fromUri(parse);
                ImageRequest buildCacheKey = CacheKeyFactory.getInstance().buildCacheKey(fromUri, null);
                ImageMarker cachedResource = ImagePipelineManager.getInstance().getMainCache().getCachedResource(buildCacheKey);
                if (cachedResource != null) {
                    File file = ((FileResult) cachedResource).file;
                    if (file != null) {
                        str2 = file.getAbsolutePath();
                    }
                }
            }
        }
        if (StringUtils.isEmpty(str2)) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(str2, options);
            float f = (float) options.outWidth;
            // Downsampling applies only when both sides exceed 2000; a 3000x1500 file is decoded
            // at full size.
            if (f <= 2000.0f || ((float) options.outHeight) <= 2000.0f) {
                return BitmapDrawable.createFromPath(str2);
            }
            // The sample size is the largest power of two not above the smaller ratio: for
            // 5000x9000, min(2.5, 4.5) = 2.5, so the size is 2 and the decode is 2500x4500.
            float min = Math.min(f / 2000.0f, ((float) options.outHeight) / 2000.0f);
            float f2 = 1.0f;
            while (true) {
                float f3 = f2 * 2.0f;
                if (f3 <= min) {
                    f2 = f3;
                } else {
                    options.inSampleSize = (int) f2;
                    options.inJustDecodeBounds = false;
                    Bitmap decodeFile = BitmapFactory.decodeFile(str2, options);
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(decodeFile);
                    return bitmapDrawable;
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } catch (Exception e2) {
            AppUtils.logException(e2);
            return null;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Like the decode path, a bitmap with either side at or below 2000 is returned as the same
        // object.
        if (((float) width) <= 2000.0f || ((float) height) <= 2000.0f) {
            return bitmap;
        }
        // Divides by the larger ratio so the longer side lands at 2000: 4000x6000 gives max(2, 3)
        // = 3 and about 1333x2000.
        float max = Math.max(((float) width) / 2000.0f, ((float) height) / 2000.0f);
        Matrix matrix = new Matrix();
        matrix.setScale(1.0f / max, 1.0f / max);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
