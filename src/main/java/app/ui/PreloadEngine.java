/*
 * Base hook for pushing resources into a render engine. Each method defaults to rejecting (false)
 * or to doing nothing, so subclasses override only what they support.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

/**
 * 将资源预加载到引擎，默认均不处理
 */
public abstract class PreloadEngine {

    /**
     * Returns true only when the engine took the bytes; PreloadTask9 has already swapped a
     * non-positive maxSize for the context default.
     */
    public boolean preloadBytesToEngine(String channel, String key, ResourceType5 scene,
                                           Map<String, ? extends Object> params, JSONObject extraInfo,
                                           Long maxSize, byte[] data, Long overTime) {
        return false;
    }

    /**
     * PreloadTask9 tries this first for File payloads, passing the absolute path and extra info
     * built from the context.
     */
    public boolean preloadLocalFileToEngine(String channel, String key,
                                               JSONObject extraInfo, String path, Long overTime) {
        return false;
    }

    public boolean preloadOnlineResourceToEngine(ResourceGroup group, FetchContext context, Long overTime) {
        return false;
    }

    public void release(ResourceGroup group) {}

    public boolean isEngineSupportKeepCacheForTime() {
        return false;
    }

}
