/*
 * Holds the settings and progress flags for one template-list fetch: scene, page id, cache
 * choices, scenario, source, context, listener and extra key/value pairs. The long constructor
 * takes every value plus a bit mask. Where a mask bit is set, the matching argument is replaced by
 * a default before any field is assigned, so callers can pass placeholders for values they leave
 * out. Fetch handlers later read the scenario, scene, page id, context and listener from the
 * instance held as a fetcher's request.
 */
package app.ui;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FetchParams2 implements GiftSubListener {

    /**
     * Zero. The constructor compares against it to produce the boolean default false.
     */
    public static final int FLAG_NONE = 0;

    public boolean silent;
    public final long cacheTtlMs;
    public TemplateListCallback2 listener;

    public boolean loaded;
    public final int pageId;

    public final String scene;

    public final boolean useCache;
    public final long cacheExpireMs;
    public final String tag;

    public final Map<String, String> extras;
    public Context context;

    public String extraInfo;
    public final String source;

    public SubscriptionType scenario;
    public boolean finished;

    public final boolean forceRefresh;

    public FetchParams2() {
        throw null;
    }

    // Bits of defaultsMask select the default value for the matching parameter.
    public FetchParams2(String scene, boolean useCache, int pageId, String sceneTag, long cacheExpireMs, long cacheTtlMs, boolean loaded, SubscriptionType status, String eventChannel, Context context, TemplateListCallback2 templateListCallback, Map<String, String> map, boolean forceRefresh, int defaultsMask) {
        // Example: a mask of 128 | 512 = 640 replaces status with SubscriptionType.UNKNOWN and
        // context with null and keeps every other argument. Bits 1, 2, 4, 8 and 1024 are never
        // tested, so scene, useCache, pageId, sceneTag and the listener are always taken as
        // passed.
        status = (defaultsMask & 128) != 0 ? SubscriptionType.UNKNOWN : status;
        eventChannel = (defaultsMask & 256) != 0 ? "" : eventChannel;
        context = (defaultsMask & 512) != 0 ? null : context;
        map = (defaultsMask & 4096) != 0 ? new LinkedHashMap<String, String>() : map;
        forceRefresh = (defaultsMask & 32768) != 0 ? FLAG_NONE != 0 : forceRefresh;
        cacheExpireMs = (defaultsMask & 16) != 0 ? 0L : cacheExpireMs;
        cacheTtlMs = (defaultsMask & 32) != 0 ? 0L : cacheTtlMs;
        loaded = (defaultsMask & 64) != 0 ? FLAG_NONE != 0 : loaded;
        this.scene = scene;
        this.useCache = useCache;
        this.pageId = pageId;
        this.tag = sceneTag;
        this.cacheExpireMs = cacheExpireMs;
        this.cacheTtlMs = cacheTtlMs;
        this.loaded = loaded;
        this.scenario = status;
        this.source = eventChannel;
        this.context = context;
        this.listener = templateListCallback;
        // extraInfo has no constructor argument of its own: it is an empty string when bit 2048 is
        // set and null otherwise.
        this.extraInfo = (defaultsMask & 2048) == 0 ? null : "";
        this.extras = map;
        this.finished = false;
        // silent also comes only from the mask and is true exactly when bit 16384 is set. finished
        // always starts false.
        this.silent = (defaultsMask & 16384) != 0;
        this.forceRefresh = forceRefresh;
    }
}
