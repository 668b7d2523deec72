package app.ui;

/** The wall clock, in milliseconds, under the names that the files call. */
public final class TimeUtils5 {
    private TimeUtils5() {
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return nowMillis();
    }
}
