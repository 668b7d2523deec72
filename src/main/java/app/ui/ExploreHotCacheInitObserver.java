/*
 * Handles a boolean value. On true it starts the hot cache through
 * ExploreHotCacheManager.initHotCache. The exception is when the lazy setting is on and
 * MemoryMonitor reports that the app context matches its default flags; then it returns without
 * initialising. On false it only emits the trace markers.
 */
package app.ui;

/**
 * 开关为 true 时初始化热点缓存，设置开启且检查通过时跳过。
 */
public final class ExploreHotCacheInitObserver<T> implements ValueConsumer {

    public static final ExploreHotCacheInitObserver INSTANCE = new ExploreHotCacheInitObserver<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ExploreHotCacheDataManager@1354.initialize$1");
        if (((Boolean) obj).booleanValue()) {
            if (((Boolean) LazySettingHolder.lazySetting.getValue()).booleanValue()) {
                ExploreHotCacheManager.INSTANCE.getClass();
                boolean memoryOk = true;
                try {
                    AppContextHolder ctx = AppContextHolder.INSTANCE;
                    ctx.getClass();
                    memoryOk = MemoryMonitor.matchesDefaultFlags(AppContextHolder.getContext());
                } catch (Throwable ignored) {
                    // A throw from the memory check counts as a failed check, so initialisation
                    // still goes ahead.
                    memoryOk = false;
                }
                // The early return closes the trace section first, keeping begin and end paired on
                // this path.
                if (memoryOk) {
                    AsyncLogger logger = AsyncLogger.INSTANCE;
                    TraceLogger.end("ExploreHotCacheDataManager@1354.initialize$1");
                    return;
                }
            }
            ExploreHotCacheManager.INSTANCE.getClass();
            ExploreHotCacheManager.initHotCache();
        }
        TraceLogger.end("ExploreHotCacheDataManager@1354.initialize$1");
    }
}
