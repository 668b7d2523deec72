/*
 * Runs work on the Android main thread, directly when already there and by posting to a shared
 * main-looper handler otherwise.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class MainThreadUtils {
    /**
     * Single handler bound to the main looper, created once when the class loads and shared by
     * every post.
     */
    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    public static final boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static final void runOnMainThread(Runnable runnable) {
        // Running inline on the main thread keeps the call synchronous there; from other threads
        // the runnable runs later, after this method returns.
        if (MainThreadUtils.isOnMainThread()) {
            runnable.run();
            return;
        }
        ViewUtils5.postRunnable(mainHandler, runnable);
    }
}
