/*
 * Abstract deferred task whose final delayMs is always zero, set by its only constructor.
 */
package app.ui;

public abstract class DelayedTask {
    public final long delayMs;

    public DelayedTask() {
        this.delayMs = 0L;
    }

    public abstract void run();
}
