/*
 * Lazily builds the log line written once all cache is loaded, showing the loader's remaining
 * count and delete counts.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LogAllCacheLoaded extends _0mlQ implements Function0 {
    public final CacheLoader loader;

    public LogAllCacheLoaded(CacheLoader cacheLoader) {
        super(0);
        this.loader = cacheLoader;
    }

    @Override
    public final Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("loader: All cache loaded, remain count: ");
        // Both values are read from the loader when invoked, not when this object is built.
        newBuilder.append(this.loader.remainCount);
        newBuilder.append(", check ");
        newBuilder.append(this.loader.deleteCounts);
        return StringBuilderUtils.finish(newBuilder);
    }
}
