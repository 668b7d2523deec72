/*
 * Produces one thumbnail bitmap for a local media item and delivers it to a CompletionSink. Videos
 * go through ThumbnailUtils.createVideoThumbnail and other items through createImageThumbnail;
 * both are limited to size and can be cancelled through signal. The bitmap is sent with onNext and
 * then onComplete, but only while the sink is not disposed.
 */
package app.ui;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.CancellationSignal;
import android.util.Size;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.io.IOException;

import X._03aq;

public final class LocalImageThumbnailSource<T> implements _03aq {

        public final TikTokMediaModel model;
        public final Size size;
        public final CancellationSignal signal;

        public LocalImageThumbnailSource(TikTokMediaModel model, Size size, CancellationSignal signal) {
            this.model = model;
            this.size = size;
            this.signal = signal;
        }

        @Override
        public final void subscribe(CompletionSink source) throws IOException {
            TraceSection.begin("LocalImageThumbnailUtils@4a0b.loadImageInPhotoPicker$1");
            Bitmap thumbnail = model.isVideo()
                    ? ThumbnailUtils.createVideoThumbnail(new LocalFile(model.absolutePath), size, signal)
                    : ThumbnailUtils.createImageThumbnail(new LocalFile(model.absolutePath), size, signal);
            if (!source.isDisposed()) {
                source.onNext(thumbnail);
                source.onComplete();
            } else {
                // A disposed sink receives nothing, so the unused bitmap is recycled here to free
                // its pixel memory.
                if (thumbnail != null) {
                    thumbnail.recycle();
                }
            }
            TraceSection.end("LocalImageThumbnailUtils@4a0b.loadImageInPhotoPicker$1");
        }

}
