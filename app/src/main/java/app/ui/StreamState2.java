/*
 * Static stream status fields marked volatile so that writes show across threads.
 */
package app.ui;

public final class StreamState2 {
    public static volatile int streamState = Integer.MIN_VALUE;
    public static volatile boolean isStarted = false;
    public static volatile boolean isPreloading = false;
}
