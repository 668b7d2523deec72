/*
 * Handles a boolean value. On true it submits ExploreUnconsumedCacheFlushTask to ExecutorHolder's
 * executor. The exception is when the lazy setting is on and MemoryMonitor reports that the app
 * context matches its default flags; then nothing is scheduled. The check is the same one
 * ExploreHotCacheInitObserver uses, but here the work runs on another thread instead of inline.
 */
package app.ui;

/**
 * 开关为 true 时在后台线程执行缓存任务，设置开启且检查通过时跳过。
 */
public final class ExploreUnconsumedCacheObserver<T> implements ValueConsumer {

    public static final ExploreUnconsumedCacheObserver INSTANCE = new ExploreUnconsumedCacheObserver<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ExploreUnconsumedDataCache@fc7.<init>$1");
        if (((Boolean) obj).booleanValue()) {
            if (((Boolean) LazySettingHolder.lazySetting.getValue()).booleanValue()) {
                ExploreCacheManager.INSTANCE.getClass();
                boolean memoryOk = true;
                try {
                    AppContextHolder ctx = AppContextHolder.INSTANCE;
                    ctx.getClass();
                    memoryOk = MemoryMonitor.matchesDefaultFlags(AppContextHolder.getContext());
                } catch (Throwable ignored) {
                    // A throwing memory check counts as not matching, so the flush is still
                    // scheduled.
                    memoryOk = false;
                }
                if (memoryOk) {
                    AsyncLogger logger = AsyncLogger.INSTANCE;
                    TraceLogger.end("ExploreUnconsumedDataCache@fc7.<init>$1");
                    return;
                }
            }
            // Only schedules the task; trimming happens later on the executor's thread.
            ExecutorHolder.getExecutor().execute(ExploreUnconsumedCacheFlushTask.INSTANCE);
        }
        TraceLogger.end("ExploreUnconsumedDataCache@fc7.<init>$1");
    }
}
