/*
 * Provides a main-thread Handler for posting, delayed posting and removing Runnables. The handler
 * sits behind a SoftReference, and getHandler rebuilds it on the main looper whenever the
 * reference is unset or cleared. All three helpers go through getHandler.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.ref.SoftReference;

public final class MainHandlerHolder {
    public static SoftReference<Handler> handlerRef;

    public static Handler getHandler() {
        Handler h = null;
        SoftReference<Handler> r = handlerRef;
        if (r != null) {
            h = r.get();
        }

        // Create new if null or cleared
        if (h == null) {
            h = new BPEAHandler(Looper.getMainLooper());
            handlerRef = new SoftReference<>(h);
        }
        return h;
    }

    public static void post(Runnable task) {
        ViewUtils5.postRunnable(getHandler(), task);
    }

    public static void postDelayed(long timeMills, Runnable task) {
        ViewUtils5.postRunnableDelayed(timeMills, getHandler(), task);
    }

    public static void removeCallbacks(Runnable task) {
        getHandler().removeCallbacks(task);
    }
}
