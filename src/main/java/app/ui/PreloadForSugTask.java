/*
 * Runnable singleton that runs preloadForSug inside TraceLogger markers, with ExceptionFilter
 * deciding whether a throwable is dropped.
 */
package app.ui;

public final class PreloadForSugTask implements Runnable {
    public static final PreloadForSugTask INSTANCE = new PreloadForSugTask();

    @Override
    public void run() {
        TraceLogger.begin("ABPreloadHelper@4d04.preloadForSug$1");
        try {
            // A throwable from any call in preloadForSug stops the calls after it.
            preloadForSug();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("ABPreloadHelper@4d04.preloadForSug$1");
    }

    /**
     * Calls a fixed series of search getters and deferred values and ignores every result, so the
     * work is done for the calls' effects on the calling thread.
     */
    public static void preloadForSug() {
        SearchSugCacheExpiry.getCacheExpiredTime();
        SearchSugCacheMinNum.getCacheAtLeastNum();
        // This getter also evaluates SearchSugAbOptFlag, and on one branch queries the settings
        // service directly.
        SearchSugServerCacheFlag.getSearchSugServerCacheValue();
        GateIndia.isEnabled();
        EnabledStateGate.isSettingOn();
        ((Number) ConstantHolder602.lazyValue.getValue()).intValue();
        ((Number) StickerKeyHolder.flag.getValue()).intValue();
        TakoConfig2.warmUp();
        ((Number) SugCountConfig.value.getValue()).intValue();
        TakoConfig2.warmUp();
        ((Number) SugCountConfig2.value.getValue()).intValue();
        TiktokSearchToggle.isTiktokSearchOff();
        LimitHolder.getValue();
        SearchPrefetchHolder.prefetch();
        SearchEnabledFlag.isEnabled();
    }
}
