/*
 * Mutable holder for one monitoring event's names, times and counts. The boxed fields start null
 * until assigned, unlike the primitives, which start at zero, and extraParams keeps insertion
 * order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExploreMonitorEventParams {
    public String eventName;
    public String pageName;
    public long startTime;
    public long endTime;
    public long chunkIndex;
    public Long awemeCount;
    public Long cacheCount;
    public Integer resultCount;
    public Long retryCount;
    public Long networkCost;
    public Long renderCost;
    public Long errorCode;
    public Long totalCost;
    public final Map<String, String> extraParams = new LinkedHashMap<>();
}
