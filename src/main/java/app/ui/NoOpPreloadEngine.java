/*
 * PreloadEngine that accepts nothing: every preload method returns false, release does nothing,
 * and keep-cache-for-time reports unsupported. PreloadEngineHolder starts out with this engine.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

/**
 * 引擎层空操作实现
 */
public final class NoOpPreloadEngine extends PreloadEngine {
    /**
     * Returning false here, and for the local file method, makes PreloadTask9.accept report the
     * fetched payload as not handled.
     */
    @Override
    public final boolean preloadBytesToEngine(String channel, String key, ResourceType5 scene,
                                        Map<String, ? extends Object> params, JSONObject extraInfo,
                                        Long maxSize, byte[] data, Long overTime) {
        return false;
    }

    @Override
    public final boolean preloadLocalFileToEngine(String channel, String key,
                                            JSONObject extraInfo, String path, Long overTime) {
        return false;
    }

    /**
     * Online resources are never taken either, so callers must fall back to their own handling.
     */
    @Override
    public final boolean preloadOnlineResourceToEngine(ResourceGroup group, FetchContext context, Long overTime) {
        return false;
    }

    @Override
    public final void release(ResourceGroup group) {
        // no-op
    }

    @Override
    public final boolean isEngineSupportKeepCacheForTime() {
        return false;
    }
}
