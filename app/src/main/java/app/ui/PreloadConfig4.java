/*
 * Immutable value holding video preload limits, built from explicit values or from defaults picked
 * by a bit mask. timeoutMs and retryCount have no parameter, so they are either their default or
 * 0. equals, hashCode and toString cover all four fields, so two configs are equal exactly when
 * every field matches.
 */
package app.ui;

public final class PreloadConfig4 {
    public final int maxConcurrentTasks;
    public final long timeoutMs;
    public final int retryCount;
    public final int preloadSizeBytes;

    // Bits of defaultsMask: 1 maxConcurrentTasks, 2 timeoutMs, 4 retryCount, 8 preloadSizeBytes take their defaults
    public PreloadConfig4(int maxConcurrentTasks, int preloadSizeBytes, int defaultsMask) {
        // Example: mask 15 gives 1 task, 30000 ms, 3 retries and 819200 bytes; mask 0 with (4,
        // 1024) gives 4 tasks, 0 ms, 0 retries and 1024 bytes.
        int concurrentTasks = (defaultsMask & 1) != 0 ? 1 : maxConcurrentTasks;
        long timeout = (defaultsMask & 2) != 0 ? 30000L : 0L;
        int retries = (defaultsMask & 4) != 0 ? 3 : 0;
        int preloadSize = (defaultsMask & 8) != 0 ? 819200 : preloadSizeBytes;
        this.maxConcurrentTasks = concurrentTasks;
        this.timeoutMs = timeout;
        this.retryCount = retries;
        this.preloadSizeBytes = preloadSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PreloadConfig4)) return false;
        PreloadConfig4 o = (PreloadConfig4) other;
        return maxConcurrentTasks == o.maxConcurrentTasks &&
               timeoutMs == o.timeoutMs &&
               retryCount == o.retryCount &&
               preloadSizeBytes == o.preloadSizeBytes;
    }

    @Override
    public final int hashCode() {
        int h = maxConcurrentTasks;
        // The long timeout is folded to an int by a helper; each field is mixed in with the usual
        // 31 multiplier, so field order changes the hash.
        h = 31 * h + ViewUtils2.hashLong(timeoutMs);
        h = 31 * h + retryCount;
        h = 31 * h + preloadSizeBytes;
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("IMVideoPreloadConfig(maxConcurrentTasks=").append(maxConcurrentTasks);
        sb.append(", timeoutMs=").append(timeoutMs);
        sb.append(", retryCount=").append(retryCount);
        sb.append(", preloadSizeBytes=").append(preloadSizeBytes);
        sb.append(')');
        return StringBuilderUtils.release(sb);
    }

    public PreloadConfig4() {
        // Mask 15 sets all four bits, so the zero arguments are ignored and every field takes its
        // default.
        this(0, 0, 15);
    }
}
