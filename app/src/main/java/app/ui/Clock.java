package app.ui;

import android.os.SystemClock;

/** The device's clock: the wall time in milliseconds, and the time since boot. */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return now();
    }

    public static long nowMillis() {
        return now();
    }

    public static long currentTime() {
        return now();
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
