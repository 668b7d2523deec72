/*
 * Receives the bitmap from the image loader and forwards it to BitmapFrameTask.deliver with the
 * token, sink, provider and key it was built with. It marks the bitmap as not from the parser, so
 * deliver skips the background MergedCallable step.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEMediaParserProviderV2;

import tasks.ResultSink;

public final class FrameDeliverCallback<T> implements ValueAcceptor {

    public final CancelToken cancelSignal;
    public final ResultSink<Bitmap> callback;
    public final VEMediaParserProviderV2 provider;
    public final String key;

    @Override
    public final void accept(Object value) {
        Bitmap bitmap = (Bitmap) value;
        BitmapFrameTask.deliver(this.cancelSignal, this.callback, this.provider, this.key, bitmap, false);
    }

    public FrameDeliverCallback(CancelToken cancelSignal, ResultSink<Bitmap> callback, VEMediaParserProviderV2 provider, String key) {
        this.cancelSignal = cancelSignal;
        this.callback = callback;
        this.provider = provider;
        this.key = key;
    }
}
