/*
 * Holds the parameters of one mall page request: tab id, page index, session key, trigger, reason,
 * parameter maps, timestamp and cache flag. Its final fields are fixed in the constructor, where
 * bits of defaultsMask replace some arguments with defaults. The loadedOnce, refreshing, hasError
 * and retryCount fields stay mutable and start as false, false, false and 0.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 定义需要请求使用的参数对象
 */
public final class MixMallRequest {

    public final String tabId;

    public final int pageIndex;

    public final String sessionKey;

    public boolean loadedOnce = false;

    public boolean refreshing = false;

    public final String trigger;

    public final String reason;

    public final Map<String, ?> params;

    public final Boolean forceRefresh;

    public final Map<String, ?> extras;

    public final Map<String, ?> trackingParams;

    public final Long timestamp;

    public final Map<String, Object> eventParams;

    public final boolean isCached;

    public boolean hasError = false;

    public int retryCount = 0;


    public static boolean debugEnabled;

    public static long lastUpdateMillis;

    // defaultsMask 的各个比特位标记对应参数是否取默认值
    public MixMallRequest(String tabId, int pageIndex, String sessionKey, String trigger, String reason, Map params,
            Map extras, Map trackingParams, Long timestamp, Map eventParams, boolean isCached, int defaultsMask) {
        // Bit 0x100 sets forceRefresh to FALSE, and without it the field is null, since no
        // argument supplies it. Example: mask 0x102 gives forceRefresh FALSE and pageIndex -1, and
        // keeps the other arguments as passed.
        Boolean forceRefreshValue = (defaultsMask & 0x100) != 0 ? Boolean.FALSE : null;
        // Bit 0x1000 gives the request its own new empty LinkedHashMap instead of the eventParams
        // argument.
        Map eventParamsValue = (defaultsMask & 0x1000) != 0 ? new LinkedHashMap<>() : eventParams;
        int pageIndexValue = (defaultsMask & 2) != 0 ? -1 : pageIndex;
        // Bits 0x200, 0x400 and 0x800 null out extras, trackingParams and timestamp, and bit
        // 0x2000 forces isCached to false.
        Map extrasValue = (defaultsMask & 0x200) != 0 ? null : extras;
        Map trackingParamsValue = (defaultsMask & 0x400) != 0 ? null : trackingParams;
        Long timestampValue = (defaultsMask & 0x800) != 0 ? null : timestamp;
        boolean isCachedValue = (defaultsMask & 0x2000) != 0 ? false : isCached;
        this.tabId = tabId;
        this.pageIndex = pageIndexValue;
        this.sessionKey = sessionKey;
        this.loadedOnce = false;
        this.refreshing = false;
        this.trigger = trigger;
        this.reason = reason;
        this.params = params;
        this.forceRefresh = forceRefreshValue;
        this.extras = extrasValue;
        this.trackingParams = trackingParamsValue;
        this.timestamp = timestampValue;
        this.eventParams = eventParamsValue;
        this.isCached = isCachedValue;
        this.hasError = false;
        this.retryCount = 0;
    }

    public MixMallRequest() {
        throw null;
    }
}
