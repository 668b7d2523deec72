/*
 * Holds one process-wide countdown as static state. start resets any running countdown, records
 * the mode and duration, and subscribes CountdownObserver3 to a once-per-second interval that
 * CountdownRemainingMapper turns into milliseconds left. The observer writes remainingMs, keeps
 * the subscription so reset can dispose it, and calls reset when the stream completes.
 */
package app.ui;

import com.bytedance.android.livesdk.limitation.dialog.GiftLimitDialog;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public final class GiftCountdownManager {
    public static CountdownMode2 countdownType = CountdownMode2.Idle;
    public static long durationMs;
    public static long remainingMs;
    public static WeakReference<Disposable> disposableRef;
    public static GiftLimitDialog limitDialog;

    /**
     * Disposes the previous subscription if its weak reference still holds it; durationMs and
     * limitDialog are left unchanged.
     */
    public static void reset() {
        countdownType = CountdownMode2.Idle;
        remainingMs = 0L;
        WeakReference<Disposable> ref = disposableRef;
        if (ref != null) {
            Disposable d = ref.get();
            if (d != null) d.dispose();
        }
    }

    /**
     * The take bound yields elapsed seconds 0 to durationMs/1000, so 5000 ms emits 5000, 4000,
     * 3000, 2000, 1000 and 0.
     */
    public static void start(CountdownMode2 mode, long durationMillis) {
        reset();
        countdownType = mode;
        durationMs = durationMillis;
        // A zero or negative duration leaves the mode set but starts no timer, so no events are
        // posted.
        if (durationMillis <= 0L) return;
        // Ticks once per second and emits the remaining milliseconds
        Observable4.interval(0L, 1L, TimeUnit.SECONDS)
                .take(durationMs / 1000 + 1)
                .map(CountdownRemainingMapper.INSTANCE)
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(new CountdownObserver3());
    }

    /**
     * Formats the time as zero-padded minutes and seconds: 125000 ms gives "02 : 05", minutes
     * above 99 print in full, and zero or less gives "".
     */
    public static String formatRemaining() {
        long r = remainingMs;
        if (r > 0L) {
            int totalSec = (int)(r / 1000L);
            int minutes = totalSec / 60;
            int seconds = totalSec % 60;
            String minStr;
            if (minutes >= 10) {
                minStr = String.valueOf(minutes);
            } else {
                minStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('0').append(minutes));
            }
            String secStr;
            if (seconds >= 10) {
                secStr = String.valueOf(seconds);
            } else {
                secStr = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append('0').append(seconds));
            }
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(minStr).append(" : ").append(secStr));
        }
        return "";
    }
}
