/*
 * Runnable posted for a long press: when it runs, it marks the press as long and, if vibration is
 * still enabled, vibrates for 10 ms on devices that have a vibrator.
 */
package app.ui;

import android.content.Context;
import android.os.Vibrator;

public final class LongPressThread implements Runnable {

    public final Context context;
    /**
     * Only the owning touch listener sets and clears scheduled; run leaves it unchanged.
     */
    public boolean scheduled;
    public boolean longPressed;
    /**
     * cancelLongPress clears this, so a cancelled press that still runs would not vibrate.
     */
    public boolean vibrateEnabled = true;

    public LongPressThread(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("LongPressHandler$LongPressThread@6f78.run");
        try {
            this.longPressed = true;
            if (this.vibrateEnabled) {
                Vibrator vibrator = (Vibrator) ViewUtils5.getSystemService(context, "vibrator");
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(10);
                }
            }
        } catch (Throwable th) {
            // Rethrow unless the interceptor takes the failure.
            if (!ExceptionInterceptor.intercept(th)) {
                throw th;
            }
        }
        TraceHelper.endSection("LongPressHandler$LongPressThread@6f78.run");
    }
}
