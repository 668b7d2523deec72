package app.ui;

import android.os.Handler;

/**
 * Work that must run on the main thread, posted to the app's shared main-looper handler.
 */
public final class MainThreadHandler {
    private MainThreadHandler() {
    }

    /** The shared handler of the main looper. */
    public static Handler get() {
        return MainThreadHandlerHolder.handler;
    }

    public static Handler getHandler() {
        return get();
    }

    public static boolean post(Runnable runnable) {
        return get().post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return get().postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        get().removeCallbacks(runnable);
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }
}
