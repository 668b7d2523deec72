/*
 * Zero-argument function that creates and starts a new HandlerThread on every call, named with a
 * fixed prefix plus the current millisecond time.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

public final class PreloadThreadFactory extends Lambda implements Function0 {
    public PreloadThreadFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        HandlerThread handlerThread = new HandlerThread(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("saf-preload-").append(System.currentTimeMillis())));
        // The thread is started before it is returned, because HandlerThread.getLooper gives null
        // for a thread that was never started.
        handlerThread.start();
        return handlerThread;
    }
}
