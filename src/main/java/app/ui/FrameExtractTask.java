/*
 * Extracts one frame from a media path and reports it through a ResultEmitter. Image files go
 * through ThumbnailLoader at the provider's frame width. A FrameDeliverCallbackImpl forwards that
 * result to the same emitter with the cache key. Any other path is treated as video: a
 * VEMediaParser is looked up in the provider's parserMap by path, or created, initialized and
 * stored on a miss. It is then asked for the frame at timeMs at the provider's frame width and
 * height. deliverFrame emits success for any non-null bitmap and an error otherwise. run brackets
 * the work in trace markers and turns a suppressed throwable into an emitter error.
 */
package app.ui;

import Y.ACallableS63S1200000_7;

import android.graphics.Bitmap;

import callback.ResultEmitter;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl;
import com.ss.android.vesdk.VEMediaParser;

public final class FrameExtractTask implements Runnable {
    public final String path;
    public final VEMediaParserFrameProviderImpl provider;
    public final int timeMs;
    public final ResultEmitter<Bitmap> emitter;
    public final String cacheKey;

    // Passes the frame to the emitter; a usable frame is also handed to a background task when asked.
    public static final void deliverFrame(ResultEmitter<Bitmap> emitter, VEMediaParserFrameProviderImpl vEMediaParserFrameProviderImpl, String str, Bitmap bitmap, boolean z) {
        if (bitmap != null) {
            // A recycled bitmap still reaches onSuccess; only the background callable is skipped
            // for it.
            if (!bitmap.isRecycled() && z) {
                TaskExecutor.call(new ACallableS63S1200000_7(vEMediaParserFrameProviderImpl, str, bitmap, 3), TaskExecutor.BACKGROUND_EXECUTOR, null);
            }
            emitter.onSuccess(bitmap);
            return;
        }
        // A null frame is reported as a bare Exception with no message or cause.
        emitter.onError(new Exception());
    }

    // Images go through the image loader, videos through a cached VEMediaParser.
    public final void extractFrame() {
        if (MediaFileUtils.isImageFile(this.path)) {
            UrlModel urlModel = new UrlModel();
            String str = this.path;
            if (!MediaUriUtils.hasScheme(str)) {
                str = "file://" + str;
            }
            urlModel.setUri(str);
            urlModel.setUrlList(CollectionHelper.mutableListOf(new String[]{str}));
            VEMediaParserFrameProviderImpl vEMediaParserFrameProviderImpl = this.provider;
            // The width is used for both dimensions, so image frames are requested as squares.
            int i = vEMediaParserFrameProviderImpl.frameWidth;
            ThumbnailLoader.loadBitmap(urlModel, i, i, new FrameDeliverCallbackImpl<>(this.emitter, vEMediaParserFrameProviderImpl, this.cacheKey));
            return;
        }
        VEMediaParser vEMediaParser = this.provider.parserMap.get(this.path);
        // Parsers are kept per path in the provider's map, so later frames from the same video
        // reuse an already initialized parser.
        if (vEMediaParser == null) {
            VEMediaParserFrameProviderImpl vEMediaParserFrameProviderImpl2 = this.provider;
            String str2 = this.path;
            vEMediaParser = new VEMediaParser();
            vEMediaParser.init(str2);
            vEMediaParserFrameProviderImpl2.parserMap.put(str2, vEMediaParser);
        }
        ResultEmitter<Bitmap> resultEmitter = this.emitter;
        VEMediaParserFrameProviderImpl vEMediaParserFrameProviderImpl3 = this.provider;
        // Video frames always pass true, so any live bitmap also starts the background callable.
        deliverFrame(resultEmitter, vEMediaParserFrameProviderImpl3, this.cacheKey, vEMediaParser.getVideoFrame(this.timeMs, -1, vEMediaParserFrameProviderImpl3.frameWidth, vEMediaParserFrameProviderImpl3.frameHeight), true);
    }

    @Override
    public final void run() {
        String str = "VEMediaParserFrameProviderImpl@276f.getBitmapByExtractFrame$1";
        TraceLogger.begin(str);
        try {
            extractFrame();
        } catch (Throwable th) {
            if (ExceptionFilter.shouldSuppress(th)) {
                // Throwables that are not Exceptions are wrapped, so the emitter always receives
                // an Exception.
                this.emitter.onError(th instanceof Exception ? (Exception) th : new Exception(th));
                TraceLogger.end(str);
                return;
            }
            throw th;
        }
        TraceLogger.end(str);
    }

    public FrameExtractTask(String str, VEMediaParserFrameProviderImpl vEMediaParserFrameProviderImpl, int i, ResultEmitter<Bitmap> resultEmitter, String str2) {
        this.path = str;
        this.provider = vEMediaParserFrameProviderImpl;
        this.timeMs = i;
        this.emitter = resultEmitter;
        this.cacheKey = str2;
    }
}
