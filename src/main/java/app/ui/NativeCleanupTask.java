/*
 * Runnable that destroys an AnimaXPlayer native object at most once, inside a trace section, and
 * swallows throwables that CaughtExceptions2 reports as handled.
 */
package app.ui;

import com.zenlafen.animax.AnimaXPlayer;
import com.zenlafen.animax.util.AnimaXLog;

public final class NativeCleanupTask implements Runnable {
    /**
     * Zero means there is nothing left to destroy.
     */
    public long nativeHandle;

    public NativeCleanupTask(long j) {
        this.nativeHandle = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceSection.begin("AnimaXPlayer$CleanupOnUiThread@f334.run");
        try {
            if (this.nativeHandle != 0) {
                AnimaXLog.LIZIZ("AnimaXPlayer", "Call nativeDestroy.");
                long j = this.nativeHandle;
                AnimaXPlayer.nativeDestroy(j);
                // The handle is cleared only after nativeDestroy returns, so a repeat run does
                // nothing.
                this.nativeHandle = 0L;
            }
        } catch (Throwable th) {
            if (!CaughtExceptions2.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("AnimaXPlayer$CleanupOnUiThread@f334.run");
    }
}
