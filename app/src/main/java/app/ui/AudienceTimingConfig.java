/*
 * Holds a zero constant and one process-wide mutable long, initially zero.
 */
package app.ui;

public final class AudienceTimingConfig {
    public static final int DEFAULT_VALUE = 0;
    public static long lastRequestTime;
}
