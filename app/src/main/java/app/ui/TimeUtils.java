package app.ui;

/**
 * The clock that the app reads: the wall time in milliseconds and seconds, and the monotonic time.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMs() {
        return now();
    }

    public static long currentTimeMillis() {
        return now();
    }

    public static long nowMillis() {
        return now();
    }

    public static long currentTimeSeconds() {
        return now() / 1000;
    }

    public static long nowSeconds() {
        return currentTimeSeconds();
    }

    public static long currentSeconds() {
        return currentTimeSeconds();
    }

    public static long nativeNanoTime() {
        return System.nanoTime();
    }
}
