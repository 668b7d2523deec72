/*
 * Main-looper printer used once by FrameWatchdog. On the first dispatch line it moves
 * Choreographer's recorded last frame time forward by the watchdog's delay, restores the previous
 * printer, and posts an asynchronous message carrying that adjusted time. The second line goes to
 * the previous printer; later lines are dropped.
 */
package app.ui;

import lambdas.IndexedLongRunnable;

import android.os.Looper;
import android.os.Message;
import android.util.Printer;
import android.view.Choreographer;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public final class MessageTimingPrinter implements Printer {
    public boolean dispatchStarted;
    public boolean endReported;
    public final Printer delegate;
    public final Choreographer.FrameCallback frameCallback;
    public final int frameIndex;
    public final FrameWatchdog watchdog;

    public MessageTimingPrinter(FrameWatchdog watchdog, int frameIndex, Choreographer.FrameCallback callback, Printer delegate) {
        this.watchdog = watchdog;
        this.frameIndex = frameIndex;
        this.frameCallback = callback;
        this.delegate = delegate;
    }

    @Override // android.util.Printer
    public final void println(String msg) {
        if (!dispatchStarted) {
            dispatchStarted = true;
            // Adds the delay to now: for example, a delayMillis of 8 gives now plus 8,000,000 ns,
            // which is written into Choreographer's private mLastFrameTimeNanos.
            long adjustedNanos = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(this.watchdog.delayMillis);
            try {
                Field frameTimeField = Choreographer.class.getDeclaredField("mLastFrameTimeNanos");
                frameTimeField.setAccessible(true);
                frameTimeField.set(watchdog.choreographer, adjustedNanos);
                // With a threshold of one, FrameWatchdog's index 1 does not qualify, so only lower
                // indexes repost the callback from here.
                if (frameIndex < watchdog.frameThreshold) {
                    watchdog.choreographer.postFrameCallback(frameCallback);
                }
            } catch (Throwable ignored) {
            }
            // The saved printer is restored before forwarding, so later messages bypass this
            // object; a null saved printer means nothing is forwarded.
            ViewUtils5.setLooperPrinter(Looper.getMainLooper(), delegate);
            Printer originalPrinter = delegate;
            if (originalPrinter != null) {
                originalPrinter.println(msg);
            }
            BPEAHandler idleHandler = new BPEAHandler(Looper.getMainLooper());
            Message idleMsg = Message.obtain(idleHandler, new IndexedLongRunnable(adjustedNanos, this, 4));
            // An asynchronous message is not held back by a looper sync barrier.
            idleMsg.setAsynchronous(true);
            long elapsed = watchdog.delayNanos;
            // A zero delayNanos posts the message at once; any other value is passed as the delay.
            if (elapsed != 0L) {
                ViewUtils5.postMessageDelayed(idleHandler, idleMsg, elapsed);
            } else {
                ViewUtils5.postMessage(idleHandler, idleMsg);
            }
        } else if (!endReported) {
            endReported = true;
            Printer originalPrinter2 = delegate;
            if (originalPrinter2 != null) {
                originalPrinter2.println(msg);
            }
        }
    }
}
