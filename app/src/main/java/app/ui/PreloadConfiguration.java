/*
 * Holds six immutable preload tuning values with value semantics: equals and hashCode both use all
 * six fields, so two configurations built from the same numbers compare equal and hash alike, and
 * toString renders them for logs.
 */
package app.ui;

/**
 * 预加载配置类用于控制预加载行为的各项参数
 */
public final class PreloadConfiguration {
    
    public final int maxConcurrentTasks;
    
    public final int maxItemPerBatch;
    
    public final long timeoutMs;
    
    public final int retryCount;
    
    public final int priority;
    
    public final boolean enableLogging;
    
    /**
     * Parameters run in a different order from the fields, with timeoutMs fifth after retryCount
     * and priority, so new PreloadConfiguration(3, 8, 2, 1, 15000L, true) means 3 concurrent
     * tasks, 8 items per batch, 2 retries, priority 1, a 15000 ms timeout and logging on.
     */
    public PreloadConfiguration(
        int maxConcurrentTasks,
        int maxItemPerBatch,
        int retryCount,
        int priority,
        long timeoutMs,
        boolean enableLogging
    ) {
        this.maxConcurrentTasks = maxConcurrentTasks;
        this.maxItemPerBatch = maxItemPerBatch;
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
        this.priority = priority;
        this.enableLogging = enableLogging;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; the class is final, so no
        // subclass can make equality asymmetric.
        if (!(other instanceof PreloadConfiguration)) {
            return false;
        }
        
        PreloadConfiguration that = (PreloadConfiguration) other;
        
        if (maxConcurrentTasks != that.maxConcurrentTasks) {
            return false;
        }
        if (maxItemPerBatch != that.maxItemPerBatch) {
            return false;
        }
        if (timeoutMs != that.timeoutMs) {
            return false;
        }
        if (retryCount != that.retryCount) {
            return false;
        }
        if (priority != that.priority) {
            return false;
        }
        return enableLogging == that.enableLogging;
    }
    
    @Override
    public int hashCode() {
        // A 31-multiplier fold in field order: for 3 concurrent tasks and 8 per batch the first
        // two steps give 3 and then 31 * 3 + 8 = 101, and int overflow simply wraps around.
        int result = maxConcurrentTasks;
        result = 31 * result + maxItemPerBatch;
        result = 31 * result + ViewUtils5.hashLong(timeoutMs);
        result = 31 * result + retryCount;
        result = 31 * result + priority;
        result = 31 * result + ViewUtils5.hashBoolean(enableLogging);
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder()
            .append("IMPreloadConfiguration(")
            .append("maxConcurrentTasks=")
            .append(maxConcurrentTasks)
            .append(", ")
            .append("maxItemPerBatch=")
            .append(maxItemPerBatch)
            .append(", ")
            .append("timeoutMs=")
            .append(timeoutMs)
            .append(", ")
            .append("retryCount=")
            .append(retryCount)
            .append(", ")
            .append("priority=")
            .append(priority)
            .append(", ")
            .append("enableLogging=")
            .append(enableLogging)
            .append(')');
        
        return StringBuilderUtils.build(sb);
    }
}
