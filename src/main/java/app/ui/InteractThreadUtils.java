/*
 * Keeps process-wide handler threads and handlers for interactive work and lets callers post,
 * delay or remove runnables on them. Every method is synchronized on the class, so posting cannot
 * interleave with destroyThreads. While a handler is null, anything posted to it is silently
 * dropped.
 */
package app.ui;

import Y.ArgRunnable;

import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.ttlivestreamer.core.utils.AVLog;

public final class InteractThreadUtils {
    public static HandlerThread workerThread;
    public static Handler mainHandler;
    public static BPEAHandler bpeaHandler;
    public static HandlerThread callbackThread;
    public static boolean ready;

    public static synchronized void destroyThreads() {
        BPEAHandler handler = bpeaHandler;
        bpeaHandler = null;
        HandlerThread oldThread = workerThread;
        workerThread = null;
        // The old worker thread is handed to an ArgRunnable only when both the thread and its
        // handler existed. When ready is set, that runnable is queued on the old handler;
        // otherwise it runs immediately on the calling thread.
        if (oldThread != null && handler != null) {
            ArgRunnable runnable = new ArgRunnable(oldThread, 267);
            if (ready) {
                ViewUtils5.postRunnable(handler, runnable);
            } else {
                runnable.run();
            }
        }

        mainHandler = null;
        HandlerThread callback = callbackThread;
        callbackThread = null;
        // quitSafely lets messages that are already due finish first; if it throws, quit stops the
        // looper without draining them.
        if (callback != null) {
            try {
                callback.quitSafely();
            } catch (Throwable e) {
                callback.quit();
            }
        }

        AVLog.logKibana(4, "InteractThreadUtils", "destroyThread", null);
    }

    public static synchronized android.os.Handler getMainHandler() {
        return mainHandler;
    }

    public static synchronized Handler getBpeaHandler() {
        return bpeaHandler;
    }

    public static synchronized void postToHandler(Runnable runnable) {
        if (mainHandler != null) {
            ViewUtils5.postRunnable(mainHandler, runnable);
        }
    }

    public static synchronized void postToBpea(Runnable runnable) {
        if (bpeaHandler != null) {
            ViewUtils5.postRunnable(bpeaHandler, runnable);
        }
    }

    public static synchronized void removeFromHandler(Runnable runnable) {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static synchronized void removeFromThread(Runnable runnable) {
        if (workerThread != null) {
            bpeaHandler.removeCallbacks(runnable);
        }
    }

    public static synchronized void postDelayedToHandler(long delay, Runnable runnable) {
        if (mainHandler != null) {
            ViewUtils5.postDelayedRunnable(delay, mainHandler, runnable);
        }

    }
}
