/*
 * Host-side services that resource code calls back into. They cover config lookup, reporting of
 * events, config and results, cache keys, network access, and channel, device and app start-time
 * values. The registry constant leads to the static host field that ResourceLogger checks before
 * reporting events.
 */
package app.ui;

import com.tiktok.turtle.ext.service.NetApi;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public interface ResourceHost {
    public static final ResourceHostRegistry registry = ResourceHostRegistry.INSTANCE;

    String getConfig(String str);

    void reportEvent(GeckoUpdateEvent ev);

    void reportConfig(JSONObject jSONObject);

    void addCacheKey(CacheKey13 gt);

    Set<String> getAllowedKeys();

    void reportResult(String str, String str2, String str3, Map map);

    NetApi getNetApi(String str);

    String getChannel();

    String getDeviceId();

    long getAppStartTime();
}
