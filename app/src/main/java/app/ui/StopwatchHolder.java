/*
 * Four process-wide Stopwatch3 instances, created when the class loads and shared by every caller.
 */
package app.ui;

public final class StopwatchHolder {
    public static final Stopwatch3 firstStopwatch = new Stopwatch3();
    public static final Stopwatch3 secondStopwatch = new Stopwatch3();
    public static final Stopwatch3 thirdStopwatch = new Stopwatch3();
    public static final Stopwatch3 fourthStopwatch = new Stopwatch3();
}
