/*
 * Reads the storage limits for one priority level from JSON: maximum event size, request body
 * size, events per request, and event time to live.
 */
package app.ui;

import org.json.JSONObject;

public final class StorageLimits {
    public final long maxEventSize;
    public final int maxRequestEventCount;
    public final long maxRequestBodySize;
    public final long eventTtl;

    public StorageLimits(JSONObject config) {
        super();
        // Non-positive values fall back to defaults: 1 MiB, 3 MiB, 2000 events, 7 days.
        long eventSize = config.optLong("max_event_size");
        this.maxEventSize = eventSize <= 0 ? 1048576 : eventSize;
        long bodySize = config.optLong("max_request_body_size");
        this.maxRequestBodySize = bodySize <= 0 ? 3145728 : bodySize;
        int eventCount = config.optInt("max_request_event_count");
        this.maxRequestEventCount = eventCount <= 0 ? 2000 : eventCount;
        long ttl = config.optLong("event_ttl");
        this.eventTtl = ttl <= 0 ? 604800 : ttl;
    }
}
