/*
 * Runs or schedules Runnables on the Android main thread through a single handler bound to the
 * main Looper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainThreadRunner2 {
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    public static final void postDelayed(long delayMillis, Runnable runnable) {
        ViewUtils5.postDelayed(delayMillis, mainHandler, runnable);
    }

    public static final void runOnMainThread(Runnable runnable) {
        // When the caller is already on the main thread the runnable executes synchronously.
        // Otherwise it is queued on the handler and runs later.
        if (Looper.getMainLooper().getThread() == ViewUtils5.currentThread()) {
            runnable.run();
        } else {
            ViewUtils5.post(mainHandler, runnable);
        }
    }
}
