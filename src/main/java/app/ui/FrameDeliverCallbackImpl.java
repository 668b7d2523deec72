/*
 * Image-loader callback that casts the delivered value to Bitmap and passes it, along with the
 * sink, provider and path it was built with, to FrameProviderBitmapTask.deliver, flagged as not
 * coming from the parser.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.cut.VEMediaParserFrameProviderImpl;

import tasks.ResultSink;

public final class FrameDeliverCallbackImpl<T> implements ValueAcceptor {

    public final ResultSink<Bitmap> consumer;
    public final VEMediaParserFrameProviderImpl provider;
    public final String path;

    @Override
    public final void accept(Object value) {
        Bitmap bitmap = (Bitmap) value;
        FrameProviderBitmapTask.deliver(this.consumer, this.provider, this.path, bitmap, false);
    }

    public FrameDeliverCallbackImpl(ResultSink<Bitmap> consumer, VEMediaParserFrameProviderImpl provider, String path) {
        this.consumer = consumer;
        this.provider = provider;
        this.path = path;
    }
}
