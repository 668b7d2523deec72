/*
 * Cover strategy that takes any request with a frame source, allows 30 seconds, and runs
 * extraction as MvCoverExtractCoroutine on the main dispatcher. Its static processBitmap is the
 * resize-and-convert step the frame listeners share.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

/**
 * 提取帧视频封面策略
 */
public final class MvCoverStrategy implements CoverExtractionStrategy {
    @Override
    public String getStrategyName() {
        return "MvCover";
    }

    @Override
    public boolean canHandle(CoverExtractionRequest request) {
        return request.frameSource != null;
    }

    @Override
    public long getTimeout() {
        return 30000L;
    }

    @Override
    public Object extract(CoverExtractionRequest request, CoroutineContinuation<? super Bitmap> continuation) {
        return CoroutineBuilders.withContext(
                continuation,
                CoroutineDispatchers.mainDispatcher,
                new MvCoverExtractCoroutine(this, request, null)
        );
    }

    /**
     * With both sides positive the bitmap is stretched to exactly width by height; with only width
     * positive, e.g. 1920x1080 at width 960, it scales by 0.5 to 960x540; with only height 540,
     * the second check gives 960x540. A converter, when set, maps the final bitmap.
     */
    public static final Bitmap processBitmap(Bitmap bitmap, CoverExtractionRequest request1) {
        if (request1.width <= 0 || request1.height <= 0) {
            if (request1.width > 0 && bitmap.getWidth() > request1.width) {
                float scale = (float) request1.width / bitmap.getWidth();
                bitmap = Bitmap.createScaledBitmap(bitmap, request1.width, (int)(bitmap.getHeight() * scale), true);
            }
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap, request1.width, request1.height, true);
        }

        if (request1.height > 0 && bitmap.getHeight() > request1.height) {
            float scale2 = (float) request1.height / bitmap.getHeight();
            bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * scale2), request1.height, true);
        }

        Function1 converter = request1.converter;
        return (Bitmap) (converter != null ? converter.invoke(bitmap) : bitmap);
    }
}
