/*
 * Emitter source that checks whether the image at a URI has been downloaded. On subscribe it posts
 * a DownloadCheckRunnable to the main scheduler, which receives the sink, the id and the result
 * callback.
 */
package app.ui;

import tasks.DownloadCheckRunnable;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageSource5<T> implements EmitterSource {
    public final Uri uri;
    public final long id;
    public final Function1<Boolean, Unit> onResult;

    public ImageSource5(long id, Uri uri, Function1 onResult) {
        this.uri = uri;
        this.id = id;
        this.onResult = onResult;
    }

    @Override
    public final void subscribe(CompletionSink completionSink) {
        // The trace covers only the posting; the check itself runs later on the main scheduler.
        TraceSection.begin("RxImageLoaderUtils@8e39.isDownloadedRx$1");
        // The sink is cast to CompletionEmitter, so any other sink type fails here.
        MainScheduler.getInstance().post(new DownloadCheckRunnable(this.uri, (CompletionEmitter) completionSink, this.id, this.onResult, 0));
        TraceSection.end("RxImageLoaderUtils@8e39.isDownloadedRx$1");
    }
}
