/*
 * On first class load, starts a background HandlerThread named prefetch_thread and exposes a
 * BPEAHandler bound to that thread's looper as prefetchHandler.
 */
package app.ui;

import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class PrefetchHandlers {
    public static final BPEAHandler prefetchHandler;

    static {
        Object current = PrefetchHandlers.prefetchHandler;
        HandlerThread thread = new HandlerThread("prefetch_thread");
        thread.start();
        BPEAHandler handler = new BPEAHandler(thread.getLooper());
        prefetchHandler = handler;
        new BPEAHandler(Looper.getMainLooper());
    }
}
