/*
 * Loads a thumbnail bitmap for a local media file through the content resolver when subscribed,
 * then emits the bitmap and completes. Cancellation is reported and ends the stream with
 * completion rather than an error. An IO failure is reported and passed on as an error. Every
 * emission is skipped once the subscriber has disposed.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;
import android.util.Size;

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.io.IOException;

public final class LocalImageThumbnailLoader<T> implements EmitterSource {
    public final Context context;
    public final Size size;
    public final CancellationSignal cancellationSignal;
    public final MediaModel media;

    public LocalImageThumbnailLoader(TikTokMediaModel tikTokMediaModel, Context context, Size size, CancellationSignal cancellationSignal) {
        this.media = tikTokMediaModel;
        this.context = context;
        this.size = size;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final void subscribe(ItemEmitter emitter) {
        TraceLogger.begin("LocalImageThumbnailUtils@28a9.load$observable$1");
        try {
            // The media file path is converted to a URI for the content resolver.
            Uri URI = UriUtils.toUri(this.media.getFilePath());
            // This call blocks until the thumbnail is loaded; triggering the cancellation signal
            // aborts it with OperationCanceledException.
            Bitmap loadThumbnail = this.context.getContentResolver().loadThumbnail(URI, this.size, this.cancellationSignal);
            if (!emitter.isDisposed()) {
                emitter.onNext(loadThumbnail);
                emitter.onComplete();
            }
        } catch (OperationCanceledException e) {
            ErrorReporter12.report(ErrorCode12.UNKNOWN_ERR, null, null);
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        } catch (IOException e2) {
            ErrorReporter12.report(ErrorCode12.UNKNOWN_ERR, null, null);
            if (!emitter.isDisposed()) {
                emitter.onError(e2);
            }
        }
        // This is reached on success and after either caught exception, but not when any other
        // exception escapes the try.
        TraceLogger.end("LocalImageThumbnailUtils@28a9.load$observable$1");
    }
}
