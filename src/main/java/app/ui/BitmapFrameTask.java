/*
 * Loads one thumbnail bitmap for a media path and hands it to a ResultSink, checking a cancel
 * token before any work and again at delivery. Image paths go through FrameImageLoader with a file
 * URI, and FrameDeliverCallback routes that result back into deliver with fromParser false. Video
 * paths reuse or create a VEMediaParser cached in provider.parsers keyed by path, then call
 * deliver directly with fromParser true. run wraps loadFrame in trace markers.
 */
package app.ui;

import merged.MergedCallable;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2;
import com.ss.android.vesdk.VEMediaParser;

import java.util.Map;

import tasks.ResultSink;

public final class BitmapFrameTask implements Runnable {

    public final CancelToken cancelSignal;
    public final ResultSink<Bitmap> callback;
    public final String path;
    public final int size;
    public final VEMediaParserProviderV2 provider;
    public final int frameTime;
    public final String key;

    /**
     * Checking cancellation first means a dropped request gets onCancel without touching the
     * loader or a parser.
     */
    public final void loadFrame() {
        if (cancelSignal.isCancelled()) {
            callback.onCancel();
            return;
        }
        if (MediaPathUtils.isImagePath(path)) {
            UrlModel urlModel = new UrlModel();
            String str = path;
            if (!UriUtils.hasScheme(str)) {
                str = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("file://").append(str));
            }
            urlModel.setUri(str);
            urlModel.setUrlList(ListUtils.listOf(new String[]{str}));
            // The image is requested square, size by size, and the bitmap arrives later through
            // FrameDeliverCallback rather than being returned here.
            FrameImageLoader.loadImage(urlModel, size, size, new FrameDeliverCallback<Bitmap>(cancelSignal, callback, provider, key));
            return;
        }
        Map<String, VEMediaParser> parsers = provider.parsers;
        String path = this.path;
        VEMediaParser videoParser = parsers.get(path);
        // A parser is created and initialised once per path and then stored, so later frames of
        // the same video reuse it.
        if (videoParser == null) {
            videoParser = new VEMediaParser();
            videoParser.init(path);
            provider.parsers.put(path, videoParser);
        }
        CancelToken cancel = this.cancelSignal;
        ResultSink<Bitmap> callback = this.callback;
        VEMediaParserProviderV2 provider = this.provider;
        // The frame is taken at frameTime using the provider-wide width and option together with
        // this task's size.
        deliver(cancel, callback, provider, this.key, videoParser.getVideoFrame(this.frameTime, provider.frameWidth, size, provider.frameOption), true);
    }

    @Override
    public final void run() {
        // Ignorable throwables go to onError and the trace is ended. Any other throwable is
        // rethrown.
        TraceLogger.begin("VEMediaParserProviderV2@d09d.getBitmapAsync$1");
        try {
            loadFrame();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
            callback.onError((Exception) throwable);
        }
        TraceLogger.end("VEMediaParserProviderV2@d09d.getBitmapAsync$1");
    }

    /**
     * Cancellation is checked again because an image-loader frame can arrive after the request was
     * dropped.
     */
    public static final void deliver(CancelToken cancel, ResultSink<Bitmap> callback, VEMediaParserProviderV2 provider, String key, Bitmap bitmap, boolean fromParser) {
        if (cancel.isCancelled()) {
            callback.onCancel();
            return;
        }
        if (bitmap != null) {
            // Only a bitmap from the video parser that is not recycled is also passed, with the
            // provider and key, to a background MergedCallable; image-loader results skip this
            // step.
            if (!bitmap.isRecycled() && fromParser) {
                BackgroundTask.execute(new MergedCallable(provider, key, bitmap, 1), ExecutorHolder.getExecutor(), null);
            }
            callback.onSuccess(bitmap);
            return;
        }
        // A null bitmap is reported as a plain Exception with no message.
        callback.onError(new Exception());
    }

    public BitmapFrameTask(CancelToken cancelSignal, ResultSink<Bitmap> callback, String path, int size, VEMediaParserProviderV2 provider, int frameTime, String key) {
        this.cancelSignal = cancelSignal;
        this.callback = callback;
        this.path = path;
        this.size = size;
        this.provider = provider;
        this.frameTime = frameTime;
        this.key = key;
    }
}
