/*
 * Mutable holder of request monitoring values: timings, names, error and status codes, and
 * counters. The primitive fields default to zero, while cacheHitCount, resultCount and chunkIndex
 * stay null until set; extraParams is a LinkedHashMap, so its entries keep insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExploreMonitorParams {
    public long startTime;
    public long endTime;
    public String eventName;
    public String enterFrom;
    public String tabName;
    public String requestType;
    public String errorMessage;
    public int errorCode;
    public int statusCode;
    public int retryCount;
    public long loadDuration;
    public long firstFrameDuration;
    public long totalDuration;
    public Long cacheHitCount;
    public Integer resultCount;
    public Long chunkIndex;
    public final Map<String, String> extraParams = new LinkedHashMap<>();
}
