/*
 * Plain data holder for one measured search entry: public mutable fields that other code fills in
 * as timings and flags become known, and that SearchMiddleReporter and PerfCostReporter read back
 * through SearchMiddleMonitor.event when they build their log events. It has no methods. Most
 * fields are long costs that start at 0, a few int labels start at -1, the two strings start
 * empty, and fcpKeys is a list created with the object.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SearchMonitorEvent {
    /**
     * The long cost fields that a reporter reads are copied into JSON as they are, so a cost that
     * was never assigned is reported as 0 rather than left out.
     */
    public long activityCreateCost;
    public long activityLaunchCost;
    public long activityPauseCost;
    public long activityResumeCost;
    public long activityStartCost;
    public long contextStartCost;
    public long dispatchCost;
    public long fcpCost;
    /**
     * Filled during the entry and rendered with toString by the reporter. CopyOnWriteArrayList
     * iterates over a snapshot, so adds from another thread while that runs do not throw
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<String> fcpKeys = new CopyOnWriteArrayList<>();
    /**
     * Starts at -1 rather than 0, as do searchActiveLabel, searchCoinType, searchUrgLabel and
     * delayMs, so a report showing -1 means no code assigned the value.
     */
    public long firstTimeInterval = -1;
    public long fragmentCreateCost;
    public long fragmentCreateViewCost;
    public long fragmentResumeCost;
    public long fragmentViewCreatedCost;
    /**
     * Reported as 1 or 0 under has_preloaded, not as a boolean.
     */
    public boolean hasPreloaded;
    public int hasRecommend;
    public long historyCost;
    /**
     * Passed with searchParam to SearchMiddleMonitor.getEnterFrom to derive enter_from, and either
     * one may be null.
     */
    public SearchParams2 enterParam;
    public long inputEndCost;
    public long inputStartCost;
    public int isPreloadFailed;
    public int isPreloadFinish;
    public int isRecommendCache;
    public int isRetryPreload;
    public long launchFragmentCost;
    public long layoutCost;
    public long loadLynxCost;
    public long netCost;
    public long pageLoadCost;
    /**
     * The empty-string default, which touchFrom also has, means the reporter sends a string rather
     * than null for these keys whenever an event exists.
     */
    public String preloadFailedReason = "";
    public long recommendAfterUpdateCost;
    public long recommendBeforePostvalueCost;
    public long recommendBeforeUpdateCost;
    public long recommendClientPrepare;
    public long recommendClientRequestRace;
    public long recommendClientWait;
    public long recommendCost;
    public long recommendCostV2;
    public long recommendDrawCost;
    public long recommendJsonCost;
    public long recommendLynxCostToDraw;
    public long recommendLynxCostToFlush;
    public long recommendLynxCostToLayout;
    public long recommendLynxPrepareCost;
    public long recommendNativePhaseCost;
    public long recommendPlatformDrawCost;
    public long recommendPostvalueCost;
    public long recommendRequestCost;
    public long recommendTemplateDataCost;
    public int searchActiveLabel = -1;
    public int searchCoinType = -1;
    public long searchContextActivityCost;
    public long searchContextStackCost;
    public SearchResultParam searchParam;
    public long stageCostA;
    public long stageCostAA;
    public long stageCostAB;
    public long stageCostAC;
    public long stageCostAD;
    public long stageCostAE;
    public long stageCostAF;
    public long stageCostB;
    public long stageCostC;
    public long stageCostD;
    public long stageCostE;
    public long stageCostF;
    public long stageCostG;
    public long stageCostH;
    public long stageCostI;
    public long stageCostJ;
    public long stageCostK;
    public long stageCostL;
    public long stageCostM;
    public long stageCostN;
    public long stageCostO;
    public long stageCostP;
    public long stageCostQ;
    public long stageCostR;
    public long stageCostS;
    public long stageCostT;
    public long stageCostU;
    public long stageCostV;
    public long stageCostW;
    public long stageCostX;
    public long stageCostY;
    public long stageCostZ;
    public long startTimestamp;
    public long switchLynxThreadCost;
    /**
     * Kept as Object; the reporter parses it for server timings only when it holds a non-empty
     * String.
     */
    public Object suggestResponse;
    public long totalCost;
    public long touchStartCost;
    public long touchUpStartCost;
    public String touchFrom = "";
    public long triggerActivityCost;
    public long triggerFragmentCost;
    public long triggerRequestCost;
    public long triggerResultFragmentCost;
    public long triggerRootCost;
    public long uiOperationFlushCost;
    public long updateHistoryCost;
    public long updateRecommendCost;
    public long updateRecommendCostV2;
    public int searchUrgLabel = -1;
    public int delayMs = -1;

    public long rootCreateCost;

    public long rootPrepareCost;

    public long rootPreloadEnterCost;

    public long rootViewCreatedCost;
    public long rootStartCost;
    public long rootViewCreateCost;
    public long rootResumeCost;
    public long resultFragmentCreateCost;
    public long resultFragmentViewCreatedCost;
    public long resultFragmentCreateViewCost;
    public long resultFragmentResumeCost;
    public int rootCacheType;
}
