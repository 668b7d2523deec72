/*
 * Tracks a start time and accumulated time across pauses; calling pause again while already paused
 * changes nothing.
 */
package app.ui;

public final class PausableTimer {
    public long totalPaused;
    public long startedAt;
    public TimerState2 state = TimerState2.RESET;

    public final void pause() {
        if (this.state == TimerState2.PAUSED) {
            return;
        }
        this.state = TimerState2.PAUSED;
        long currentTime = System.currentTimeMillis();
        long startedAt = this.startedAt;
        // Only a start time that is set and before now counts: startedAt 1000 with now 1500 adds
        // 500, while startedAt 0 adds nothing.
        if (1 <= startedAt && startedAt < currentTime) {
            this.totalPaused += currentTime - startedAt;
        }
    }
}
