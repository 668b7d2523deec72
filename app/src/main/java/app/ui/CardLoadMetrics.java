/*
 * Mutable record of one card load's outcome and timings, shared through the card model so load
 * tasks can fill it in as they run. Timestamps stay at -1 until set, and equality is by identity.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class CardLoadMetrics {
    /**
     * Starts at -1; the failure task sets it to 0.
     */
    public int loadStatus = -1;
    public String cacheKey = "";
    public String templateId = "";
    public String pageName = "";
    public String cardId = "";
    public boolean fromCache = false;
    public boolean fromPreload = false;
    public String failReason = "";
    public final String tag;
    /**
     * The failure task sets this to the code, an underscore and the message: code 3 with message
     * "timeout" gives "3_timeout".
     */
    public String errorDescription;
    public Integer errorCodeValue;
    public String errorMessage;
    public boolean isPreDecoded;
    public boolean hitCache;
    public boolean rendered;
    /**
     * -1 marks a phase whose time was never recorded.
     */
    public long fetchStartTime = -1L;
    public long fetchEndTime = -1L;
    public long parseStartTime = -1L;
    public long parseEndTime = -1L;
    public final String containerType = null;
    public long renderStartTime = -1L;
    public long renderEndTime = -1L;
    public long bindStartTime = -1L;
    public long bindEndTime = -1L;
    public long preDecodeTime = -1L;
    public long decodeStartTime = -1L;
    public long decodeEndTime = -1L;
    public long firstFrameTime = -1L;
    public long cacheTime = -1L;
    public long layoutStartTime = -1L;
    public long layoutEndTime = -1L;
    public boolean hasReported;
    public JSONObject extraJson;
    public final boolean preloaded = false;
    public Map<String, ? extends Object> extraInfo;

    public CardLoadMetrics(String tag) {
        this.tag = tag;
    }

    /**
     * Delegates to Object, so two metrics objects are equal only when they are the same instance.
     */
    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
