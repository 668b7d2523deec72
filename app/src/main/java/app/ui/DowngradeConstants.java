/*
 * Exposes a default mode of zero; the static block computes a nanosecond value and discards it.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

public final class DowngradeConstants {
    public static final int DEFAULT_MODE = 0;

    static {
        TimeUnit.SECONDS.toNanos(1L);
    }
}
