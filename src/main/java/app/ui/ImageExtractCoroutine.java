/*
 * Suspend lambda that decodes the image named by path into a cover bitmap sized for the request.
 * It reads the image twice: first bounds only, to learn its size, then the pixels with a
 * power-of-two sample size so the decoded image is no larger than needed, and finally passes it
 * through CoverFrameExtractor.processBitmap. Any exception, or data that cannot be decoded, ends
 * with a null result instead of an error.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.strategy.VEUtilsCombinedStrategy$extractFromImage$2", f = "VEUtilsCombinedStrategy.kt", l = {}, m = "invokeSuspend")
public final class ImageExtractCoroutine extends CoroutineLambda implements Function2 {
    public final CoverExtractionRequest request;
    public final String path;
    public final CoverFrameExtractor extractor;

    public ImageExtractCoroutine(String imageSource, CoverFrameExtractor strategy, CoverExtractionRequest request, CoroutineContinuation<? super ImageExtractCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.path = imageSource;
        this.extractor = strategy;
        this.request = request;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ImageExtractCoroutine(this.path, this.extractor, this.request, (CoroutineContinuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ImageExtractCoroutine) this.create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VEUtilsCombinedStrategy@6950.extractFromImage$2");
        SuspendMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Bitmap bitmap = null;
        try {
            // 获取图片尺寸信息
            var options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The bounds-only decode fills outWidth and outHeight without allocating pixels; the
            // stream is consumed, so a second one is opened for the real decode.
            try (var input = UriUtils6.openInputStream(0, path)) {
                BitmapFactory.decodeStream(input, null, options);
            }

            // 重新设置采样率并读取图片
            options.inJustDecodeBounds = false;
            var r = request;
            var width = r.width;
            var height = r.height;
            var imageWidth = options.outWidth;
            var imageHeight = options.outHeight;
            options.inSampleSize = 1;
            // 计算合适的采样率，避免加载过大的图片
            if (width > 0 && height > 0) {
                // Doubles the sample size until both scaled sides fit the request, e.g. 4000x3000
                // into 1000x800 goes 1, 2, 4 and stops at 4, giving 1000x750. The loop runs only
                // when both requested sides are positive; otherwise the full size is decoded.
                while (imageWidth / options.inSampleSize > width ||
                        imageHeight / options.inSampleSize > height) {
                    options.inSampleSize *= 2;
                }
            }

            Bitmap frameBitmap;
            try (var input2 = UriUtils6.openInputStream(0, path)) {
                frameBitmap = BitmapFactory.decodeStream(input2, null, options);
            }

            // decodeStream gives null for data it cannot decode, and the result then stays null.
            if (frameBitmap != null) {
                bitmap = CoverFrameExtractor.processBitmap(frameBitmap, request);
            }
        } catch (Exception ex) {
            bitmap = null; // 返回null表示提取失败
        }

        TraceLogger.end("VEUtilsCombinedStrategy@6950.extractFromImage$2");
        return bitmap;
    }
}
