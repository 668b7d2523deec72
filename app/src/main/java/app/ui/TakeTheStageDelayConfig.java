/*
 * Holds a delay in milliseconds, 500 by default, as a DelayConfigType.
 */
package app.ui;

public final class TakeTheStageDelayConfig implements DelayConfigType {
    public final long delayMillis;

    public TakeTheStageDelayConfig() {
        this(500L);
    }

    public TakeTheStageDelayConfig(long l) {
        this.delayMillis = l;
    }
}
