/*
 * Runnable that, inside a trace section, adds a preload lifecycle observer to the host activity's
 * lifecycle. The observer is keyed by the given hash code.
 */
package app.ui;

import com.ss.android.ugc.aweme.preload.SAFPreloadManager;

public final class PreloadLifecycleTask implements Runnable {

    public final HostActivity host;

    /**
     * The host's hash code, which is also the key of the host's entry in the preload map; the
     * observer receives it.
     */
    public final int hashCode;

    public PreloadLifecycleTask(int i, HostActivity activity) {
        this.host = activity;
        this.hashCode = i;
    }

    @Override
    public final void run() {
        TraceUtils.beginSection("SAFPreloadManager@c342.preloadFragmentWithScene$1$2$cache$1$1");
        try {
            LifecycleUtils5.addLifecycleObserver(this.host, new SAFPreloadManager.SAFPreloadLifecycleObserver(this.hashCode));
        } catch (Throwable throwable) {
            // Only throwables that ExceptionFilter marks as ignorable are swallowed; any other
            // propagates before the section ends.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceUtils.endSection("SAFPreloadManager@c342.preloadFragmentWithScene$1$2$cache$1$1");
    }
}
