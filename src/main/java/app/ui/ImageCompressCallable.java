/*
 * Callable that decodes an image file at a size reduced by the square root of the scale, then
 * compresses it. It returns CompressedImageInfo, or null when decoding yields no bitmap. The
 * bounds-only decode fills the options that BitmapCompressor.decodeSampledBitmap then uses.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

/**
 * 同步执行图片压缩，返回压缩后的图片信息
 */
public final class ImageCompressCallable<V> implements Callable {
    public final int width;
    public final int height;
    public final float scale;
    public final String filePath;

    public ImageCompressCallable(int width, int height, float scale, String filePath) {
        this.scale = scale;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ImageCompressUtil@7985.compressImage$1");

        // 计算缩放比例
        double scaleRatio = scale > 1.0f ? Math.sqrt(scale) : 1.0;

        StringBuilder logMessage = StringBuilderUtils.obtain();
        logMessage.append("compressImage: scale ").append(scaleRatio);
        StringBuilderUtils.release(logMessage);

        // 获取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只读取尺寸信息，不加载图片
        // With inJustDecodeBounds set, decodeFile returns no bitmap but stores the image
        // dimensions in options.
        BitmapFactory.decodeFile(filePath, options);

        // 按目标尺寸解码图片
        int targetWidth = (int) (width / scaleRatio);
        // Example: scale 4 gives ratio 2, so 1080 by 1920 targets 540 by 960; any scale of 1 or
        // less keeps the size, and the int cast truncates fractions.
        int targetHeight = (int) (height / scaleRatio);

        Bitmap bitmap = BitmapCompressor.decodeSampledBitmap(filePath, options, targetWidth, targetHeight);

        CompressedImageInfo info = null;
        if (bitmap != null) {
            info = BitmapCompressor.compressBitmap(bitmap);
        }

        TraceLogger.end("ImageCompressUtil@7985.compressImage$1");
        return info;
    }
}
