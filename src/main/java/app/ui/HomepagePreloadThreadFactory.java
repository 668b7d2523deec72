/*
 * Thread factory for homepage preload work: every thread it creates runs its task through
 * PreloadRunnable and carries the same fixed name.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class HomepagePreloadThreadFactory implements ThreadFactory {
    public static final HomepagePreloadThreadFactory INSTANCE = new HomepagePreloadThreadFactory();

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // Wrapping means each task first triggers AbInitMonitor.initialize and has its exceptions
        // screened by ExceptionFilter.
        BPEAThread bPEAThread = new BPEAThread(new PreloadRunnable(runnable));
        ThreadMethodProxy.setName(bPEAThread, "homepage-main-preload-assem-t");
        // Returned unstarted, as ThreadFactory requires; the caller starts it.
        return bPEAThread;
    }
}
