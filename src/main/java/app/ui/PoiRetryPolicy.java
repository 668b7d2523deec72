package app.ui;

/**
 * Stores a caller-given minimum retry count and delayed task. The maximum is fixed at 12 for every
 * instance, whatever minimum is passed.
 */
public final class PoiRetryPolicy {
    public final int maxRetries;
    public final int minRetries;
    public final ViewPoolDelayedTask task;

    public PoiRetryPolicy(int min, ViewPoolDelayedTask task) {
        super();
        this.minRetries = min;
        this.task = task;
        this.maxRetries = 12;
    }
}
