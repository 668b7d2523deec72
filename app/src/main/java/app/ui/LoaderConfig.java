/*
 * Configuration object whose only behavior is a toString reporting fixed values: cache size 10,
 * both executors enabled and sliding window 5.
 */
package app.ui;

/**
 * LoadManager 配置，toString 输出缓存容量、执行器开关与滑动窗口大小。
 */
public final class LoaderConfig<T extends LynxViewProvider> {
    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("Builder{lruSize=").append(10).append(", enableUseCreateExecutor=").append(true).append(", enableUseLoadExecutor=").append(true).append(", slidingWindowsSize=").append(5).append('}');
        return StringBuilderUtils.release(sb);
    }
}
