/*
 * Runnable posted to the main handler by PreloadEventHandler2 after each strategy event; it calls
 * onInitDone on every observer in the preloader's LJI list whose reference still resolves. The
 * event data given to the constructor is not stored.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CheckInitTask implements Runnable {
    public final PreloadEventHandler2 owner;

    public final void notifyInitDone() {
        // Copy-on-write iteration sees a snapshot of the list, so observers added or removed
        // during the loop do not disturb it.
        for (Reference reference : (CopyOnWriteArrayList<Reference>) (CopyOnWriteArrayList) owner.preloader.LJI) {
            // Cleared references are skipped; they are not removed from the list here.
            if (reference.get() != null) {
                ((EnginePreloadObserver) reference.get()).onInitDone();
            }
        }
    }

    public CheckInitTask(PreloadEventHandler2 owner, String str, int i, int i2, String str2) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TraceLogger.begin("EnginePreloader@7b00.checkInit$4$onEvent$1");
        try {
            notifyInitDone();
        } catch (Throwable th) {
            // Only throwables that ExceptionFilter does not ignore escape run.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("EnginePreloader@7b00.checkInit$4$onEvent$1");
    }
}
