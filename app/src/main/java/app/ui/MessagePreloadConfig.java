/*
 * Immutable value holding four preload settings, with equality, hashing and a text form all based
 * on those same four fields. Both constructors give the same fixed values: one concurrent task, a
 * 30000 ms timeout, two retries and five messages.
 */
package app.ui;

/**
 * 消息预拉取配置
 */
public final class MessagePreloadConfig {
    public final int maxConcurrentTasks;
    public final long timeoutMs;
    public final int retryCount;
    public final int messageCount;

    public MessagePreloadConfig() {
        this(0);
    }

    public MessagePreloadConfig(int i) {
        this.maxConcurrentTasks = 1;
        this.timeoutMs = 30000L;
        this.retryCount = 2;
        this.messageCount = 5;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessagePreloadConfig)) return false;
        MessagePreloadConfig that = (MessagePreloadConfig) obj;
        return maxConcurrentTasks == that.maxConcurrentTasks
                && timeoutMs == that.timeoutMs
                && retryCount == that.retryCount
                && messageCount == that.messageCount;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain over the four fields that equals compares, so equal
        // configs hash equal; the long timeout is first folded to an int by ViewUtils2.hashLong.
        int result = maxConcurrentTasks;
        result = 31 * result + ViewUtils2.hashLong(timeoutMs);
        result = 31 * result + retryCount;
        result = 31 * result + messageCount;
        return result;
    }

    @Override
    public String toString() {
        // The text carries the label IMMessagePreloadConfig; the defaults print as
        // IMMessagePreloadConfig(maxConcurrentTasks=1, timeoutMs=30000, retryCount=2,
        // messageCount=5).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("IMMessagePreloadConfig(");
        sb.append("maxConcurrentTasks=").append(maxConcurrentTasks);
        sb.append(", timeoutMs=").append(timeoutMs);
        sb.append(", retryCount=").append(retryCount);
        sb.append(", messageCount=").append(messageCount);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
