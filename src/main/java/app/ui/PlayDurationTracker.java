/*
 * Static stopwatch state for play time, claimed by one owner id at a time. Taking the total also
 * resets it.
 */
package app.ui;

public final class PlayDurationTracker {
    public static long ownerId;
    public static long startMillis;
    public static TimerState state = TimerState.STOP;
    public static long accumulatedMillis;

    public static long takeAccumulatedDuration(long j) {
        // A caller whose id is not the owner gets 0, and the state is left untouched.
        if (ownerId != j) {
            return 0L;
        }
        if (startMillis > 0 && state == TimerState.START) {
            // Time since the last start is added only while running. For example, a start at
            // 10,000 ms taken at 12,500 ms adds 2,500.
            accumulatedMillis += System.currentTimeMillis() - startMillis;
        }
        state = TimerState.STOP;
        long j2 = accumulatedMillis;
        startMillis = 0L;
        ownerId = 0L;
        accumulatedMillis = 0L;
        return j2;
    }
}
