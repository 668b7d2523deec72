/*
 * Records wall-clock start and stop times in milliseconds, with zero meaning unset.
 */
package app.ui;

public final class Stopwatch5 {
    public long startTime;
    public long stopTime;

    public Stopwatch5() {
        this.startTime = 0L;
        this.stopTime = 0L;
    }

    public final long getElapsed() {
        // This clamps at zero. Start 1000 and stop 1250 give 250, while a stop still at 0 after a
        // start gives 0 rather than a negative value.
        return Math.max(0L, this.stopTime - this.startTime);
    }

    public final void stop() {
        this.stopTime = System.currentTimeMillis();
    }

    public final void stopIfUnset() {
        if (this.stopTime == 0L) {
            this.stopTime = System.currentTimeMillis();
        }
    }

    public final void start() {
        this.startTime = System.currentTimeMillis();
    }
}
