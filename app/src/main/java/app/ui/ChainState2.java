package app.ui;

/**
 * The state of one resource request as it goes through the loader's chain (gecko, cdn, pia):
 * where the resource came from, whether from a cache or offline, its mime type and the marks that
 * the steps leave for the ones after them (a reload, a timeout, the js code cache key).
 */
public class ChainState2 {
    /** The step that gave the resource, as the logs name it ("cdn_cache", "gecko_update"). */
    public String tag;
    public String source;
    public String resFrom;
    public String mimeType;
    public String jsCodeCacheKey;
    public boolean fromCache;
    public boolean cacheStatus;
    public boolean offline;
    public boolean reloaded;
    public boolean timedOut;
}
