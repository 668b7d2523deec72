/*
 * Shared task that, when run, registers the preload idle callback on the current thread's message
 * queue, optionally wrapped first, between trace markers.
 */
package app.ui;

import android.os.Looper;
import android.os.MessageQueue;

public final class PreloadMenuInfoTask implements Runnable {
    public static final PreloadMenuInfoTask INSTANCE = new PreloadMenuInfoTask();

    @Override
    public final void run() {
        TraceLogger.begin("I18nMyProfileFragment@e77a.preLoadMenuInfo$1");
        try {
            // myQueue belongs to whichever looper thread runs this task, so the callback fires
            // when that thread's queue goes idle.
            MessageQueue myQueue = Looper.myQueue();
            PreloadIdleCallback preloadIdleCallback = PreloadIdleCallback.INSTANCE;
            if (FeatureFlags7.shouldWrapIdleHandler()) {
                myQueue.addIdleHandler(new IdleHandlerWrapper(preloadIdleCallback));
            } else {
                myQueue.addIdleHandler(preloadIdleCallback);
            }
        } catch (Throwable th) {
            // Ignorable throwables are dropped; any other throwable is rethrown and the end marker
            // is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("I18nMyProfileFragment@e77a.preLoadMenuInfo$1");
    }
}
