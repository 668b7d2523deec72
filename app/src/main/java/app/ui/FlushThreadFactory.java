/*
 * Kotlin lambda that creates and starts a new HandlerThread named "live_applog_flush" on each
 * invoke. The thread is started before it is returned, so callers can take its looper at once.
 */
package app.ui;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlushThreadFactory extends Lambda implements Function0 {
    public FlushThreadFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        HandlerThread handlerThread = new HandlerThread("live_applog_flush");
        handlerThread.start();
        return handlerThread;
    }
}
