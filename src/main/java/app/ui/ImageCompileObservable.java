/*
 * Wraps a single-image compile as a stream source. The constructor only stores the inputs, and the
 * compile through ImageNleCompileUtils runs when a subscriber arrives.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

public final class ImageCompileObservable<T> implements OnSubscribeAction {
    public final SingleImageData singleImage;
    public final ImageAlbumData imageAlbum;
    public final CreativeModel creativeModel;
    public final CoverRenderConfig coverConfig;
    public final String outputPath;
    public final ImageExportCallback callback;
    public final String sessionId;

    public ImageCompileObservable(SingleImageData singleImage, ImageAlbumData imageAlbum,
                                  CreativeModel creativeModel, CoverRenderConfig coverConfig,
                                  String outputPath, ImageExportCallback callback, String sessionId) {
        this.singleImage = singleImage;
        this.imageAlbum = imageAlbum;
        this.creativeModel = creativeModel;
        this.coverConfig = coverConfig;
        this.outputPath = outputPath;
        this.callback = callback;
        this.sessionId = sessionId;
    }

    /**
     * Runs the compile on the subscribing thread unless the emitter is already disposed. A
     * non-null editor is emitted as the value, and a null one becomes a NullPointerException
     * error; onComplete is then called in both cases. The trace section opens and closes even when
     * disposal skips the work.
     */
    @Override
    public final void subscribe(StreamEmitter observer) {
        TraceLogger.begin("ImageNLECompileUtils@ac6e.compileByRx$1");
        if (!observer.isDisposed()) {
            NleVideoEditor editor = ImageNleCompileUtils.INSTANCE.compileSingleImage(
                    singleImage, imageAlbum, creativeModel, coverConfig, outputPath, callback, sessionId);
            if (editor != null) {
                observer.onNext(editor);
            } else {
                observer.onError(new NullPointerException("IASVEEditor is null"));
            }
            observer.onComplete();
        }
        TraceLogger.end("ImageNLECompileUtils@ac6e.compileByRx$1");
    }
}
