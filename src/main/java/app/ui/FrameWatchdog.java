/*
 * Frame callback that counts frames through a shared counter. The first frame sets
 * RefreshRateBooster.reflectionChecked and reposts the callback. Frames up to the threshold of one
 * install a MessageTimingPrinter on the main looper, wrapping the existing printer, and repost.
 * Any later frame clears the flag and stops.
 */
package app.ui;

import android.os.Looper;
import android.util.Printer;
import android.view.Choreographer;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

public final class FrameWatchdog implements Choreographer.FrameCallback {
    public final Choreographer choreographer;
    public final long delayMillis;
    public final long delayNanos;
    public final AtomicInteger frameCounter;
    public final int frameThreshold;

    public FrameWatchdog(AtomicInteger counter, Choreographer choreographer, long delayMillis, long delayNanos) {
        this.frameCounter = counter;
        this.choreographer = choreographer;
        this.frameThreshold = 1;
        this.delayMillis = delayMillis;
        this.delayNanos = delayNanos;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        // getAndIncrement returns the old value. With a counter starting at 0, the first call
        // takes the early branch, the second (index 1, equal to the threshold) installs the
        // printer, and the third clears the flag.
        int index = frameCounter.getAndIncrement();
        if (index <= 0) {
            RefreshRateBooster.reflectionChecked = true;
            this.choreographer.postFrameCallback(this);
            return;
        }
        if (index <= this.frameThreshold) {
            try {
                // Reads Looper's private logging field so the current printer can be restored
                // later. A reflection failure is swallowed and the callback still reposts.
                Field logField = Looper.class.getDeclaredField("mLogging");
                logField.setAccessible(true);
                Printer mLogging = (Printer) logField.get(Looper.getMainLooper());
                ViewUtils5.setLooperPrinter(Looper.getMainLooper(), new MessageTimingPrinter(this, index, this, mLogging));
            } catch (Throwable ignored) {
            }
            this.choreographer.postFrameCallback(this);
        } else {
            RefreshRateBooster.reflectionChecked = false;
        }
    }
}
