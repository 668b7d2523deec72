/*
 * Mutable bag of per-stream options: only streamId is final, and every other field can be changed
 * after the constructor copies the fifteen arguments in order.
 */
package app.ui;

public final class StreamSettings {
    public final String streamId;

    public String label;

    public long duration;

    public long delay;

    public long interval;

    public int retryCount;

    public boolean enabled;

    public long timeoutMs;

    public int priority;

    public boolean useCache;

    public boolean useProxy;

    public boolean forceHttps;

    public boolean allowRetry;

    public boolean verbose;

    public boolean debug;

    /**
     * Arguments are stored as given with no validation or defaults, so same-typed neighbours such
     * as duration, delay and interval can be swapped by a caller without any error.
     */
    public StreamSettings(String streamId, String label, long duration, long delay, long interval,
                          int retryCount, boolean enabled, long timeoutMs, int priority,
                          boolean useCache, boolean useProxy, boolean forceHttps,
                          boolean allowRetry, boolean verbose, boolean debug) {
        this.streamId = streamId;
        this.label = label;
        this.duration = duration;
        this.delay = delay;
        this.interval = interval;
        this.retryCount = retryCount;
        this.enabled = enabled;
        this.timeoutMs = timeoutMs;
        this.priority = priority;
        this.useCache = useCache;
        this.useProxy = useProxy;
        this.forceHttps = forceHttps;
        this.allowRetry = allowRetry;
        this.verbose = verbose;
        this.debug = debug;
    }
}
