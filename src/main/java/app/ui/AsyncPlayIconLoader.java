/*
 * Emitter source that builds a square play icon drawable of the given pixel size, emits it once
 * and then completes. Any exception thrown while building is passed to onError instead, so the
 * subscriber sees either one item and completion or one error.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class AsyncPlayIconLoader<T> implements EmitterSource {
    public final Context context;
    public final int size;

    public AsyncPlayIconLoader(Context context, int i) {
        this.context = context;
        this.size = i;
    }

    @Override
    public final void subscribe(ItemEmitter observableEmitter) {
        // The trace section brackets the work and is closed after both the success path and the
        // caught-exception path.
        TraceLogger.begin("PlayImageViewUtilsKt@8d4f.asyncLoadTuxIcon$1");
        try {
            int i = this.size;
            IconDrawableBuilder builder = new IconDrawableBuilder();
            builder.resId = R.raw.icon_color_play;
            builder.width = i;
            builder.height = i;
            observableEmitter.onNext(builder.build(this.context));
            observableEmitter.onComplete();
        } catch (Exception e) {
            observableEmitter.onError(e);
        }
        TraceLogger.end("PlayImageViewUtilsKt@8d4f.asyncLoadTuxIcon$1");
    }
}
