/*
 * Value object of preload limits (concurrent task count, timeout in milliseconds and retry count)
 * with value-based equality, hashing and a readable string form. Both constructors produce the
 * same values: 5 tasks, 15000 ms and 2 retries.
 */
package app.ui;

public final class PreloadConfig2 {
    public final int maxConcurrentTasks;
    public final long timeoutMs;
    public final int retryCount;

    public PreloadConfig2() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadConfig2)) {
            return false;
        }
        PreloadConfig2 preloadConfig2 = (PreloadConfig2) obj;
        // Equal only when all three fields match, so any two instances built by these constructors
        // compare equal.
        return this.maxConcurrentTasks == preloadConfig2.maxConcurrentTasks && this.timeoutMs == preloadConfig2.timeoutMs && this.retryCount == preloadConfig2.retryCount;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash over the same three fields that equals compares; the
        // long timeout goes through ViewUtils2.hashLong before mixing, so equal configs always
        // hash alike.
        return (((this.maxConcurrentTasks * 31) + ViewUtils2.hashLong(this.timeoutMs)) * 31) + this.retryCount;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain().append("IMImagePreloadConfig(maxConcurrentTasks=");
        builder.append(this.maxConcurrentTasks);
        builder.append(", timeoutMs=");
        builder.append(this.timeoutMs);
        builder.append(", retryCount=");
        builder.append(this.retryCount).append(')');
        return StringBuilderUtils.build(builder);
    }

    // The argument is ignored; every field takes its default value.
    public PreloadConfig2(int i) {
        this.maxConcurrentTasks = 5;
        this.timeoutMs = 15000L;
        this.retryCount = 2;
    }
}
