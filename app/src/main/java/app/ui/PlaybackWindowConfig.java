/*
 * Immutable group of timing and retry settings: a start time, attempt count and attempt limit,
 * interval, budget and timeout in milliseconds, plus a text label. The constructor stores each
 * argument as given and checks no ranges, so callers must supply consistent values.
 */
package app.ui;

public final class PlaybackWindowConfig {
    public final long startMillis;
    public final int attempts;
    public final long intervalMillis;
    public final int maxAttempts;
    public final String label;
    public final long budgetMillis;
    public final long timeoutMillis;

    public PlaybackWindowConfig(long startMillis, int attempts, long intervalMillis, int maxAttempts, String label, long budgetMillis, long timeoutMillis) {
        this.startMillis = startMillis;
        this.attempts = attempts;
        this.intervalMillis = intervalMillis;
        this.maxAttempts = maxAttempts;
        this.label = label;
        this.budgetMillis = budgetMillis;
        this.timeoutMillis = timeoutMillis;
    }
}
