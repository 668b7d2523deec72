/*
 * Builds a per-item FCP store for each item of a fetched feed list and reports the timings.
 * handleData is the entry point: when the realtime gate is on and the list is non-null, it times
 * collectStores and sums the per-item timings into one report. collectStores first attaches a
 * server base config to every item, preferring the list's own config and caching it, else using
 * the config cached earlier; it then builds stores through a fork/join task, synchronously through
 * buildStore, or by submitting a background task whose handle goes into syncTask. buildStore
 * dispatches cold-start and runtime actions to a redux configurer and attaches it to the item.
 */
package app.ui;

import app.lambda.NullableCallableWrapper;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.FcpConfigModelKt;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;
import com.ss.android.ugc.aweme.feed.model.ServerBaseFcpConfig;
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;

public final class FcpFeedItemListHandler {
    /**
     * Handle of the latest background sync task; it is static, so each sync_v2 call overwrites the
     * handle from the previous call.
     */
    public static TaskExecutor9<Unit> syncTask;
    public static final FcpFeedItemListHandler INSTANCE = new FcpFeedItemListHandler();

    /**
     * Returns a map from item aid to build result. The sync path fills it directly, the fork/join
     * path returns what the batch task yields, and the sync_v2 path returns an empty map because
     * its work runs in the background.
     */
    public static Map<String, AwemeFcpResult> collectStores(FeedItemList feedItemList, boolean forceSync, boolean dispatchSync) {
        Object stores = null;
        try {
            List<Aweme> items = feedItemList.getItems();
            ServerBaseFcpConfig serverBaseFcpConfig = feedItemList.serverBaseFcpConfig;
            // The list's own config wins when present and available; it becomes the cached config
            // for later lists, and StoreBaseConfigTask is submitted on the helper's executor.
            if (serverBaseFcpConfig != null && FcpConfigModelKt.isAvailable(serverBaseFcpConfig)) {
                for (Aweme aweme : items) {
                    AwemeBizExtKt.setServerBaseFcpConfig(aweme, serverBaseFcpConfig);
                }
                FcpCacheHelper.cachedConfig = feedItemList.serverBaseFcpConfig;
                ((ExecutorService) FcpCacheHelper.executor$delegate.getValue()).submit(StoreBaseConfigTask.INSTANCE);
            } else {
                // Without a usable config on the list, the last cached config is applied, so items
                // still get one if an earlier list supplied it; if neither is available, items are
                // left unchanged.
                ServerBaseFcpConfig cachedConfig = FcpCacheHelper.cachedConfig;
                if (cachedConfig != null && FcpConfigModelKt.isAvailable(cachedConfig)) {
                    for (Aweme aweme : items) {
                        AwemeBizExtKt.setServerBaseFcpConfig(aweme, cachedConfig);
                    }
                }
            }
            // Bit 0 of the experiment value selects the fork/join path.
            boolean useForkJoin = (((Number) FcpForkJoinExp.useForkJoin$delegate.getValue()).intValue() & 1) == 1;
            // For example, an experiment value of 3 has bit 0 set and takes this path, while 2
            // does not.
            if (useForkJoin) {
                TraceSession.getInstance().start("FcpFeedItemListHandler:handleData:fork_join", true);
                // If the batch task throws, stores stays null and the caller receives an empty
                // map.
                stores = ForkJoinPoolHolder.get().invoke(new AwemeBatchTask(items, dispatchSync));
                TraceSession.getInstance().end("FcpFeedItemListHandler:handleData:fork_join");
            } else {
                Map<String, AwemeFcpResult> storeMap = new LinkedHashMap<>();
                // Whatever was collected before a failure is still returned.
                stores = storeMap;
                // forceSync overrides the feature flag: the synchronous path runs whenever
                // forceSync is set or sync_v2 is disabled.
                if (forceSync || !FeatureFlagSyncV2.isSyncV2Enabled()) {
                    TraceSession.getInstance().start("FcpFeedItemListHandler:handleData:sync", true);
                    for (Aweme aweme : items) {
                        String aid = aweme.getAid();
                        // Items without an aid are skipped; a repeated aid replaces the earlier
                        // result but keeps the map position of the first.
                        if (aid != null) {
                            INSTANCE.getClass();
                            storeMap.put(aid, buildStore(aweme));
                        }
                    }
                    TraceSession.getInstance().end("FcpFeedItemListHandler:handleData:sync");
                } else {
                    TraceSession.getInstance().start("FcpFeedItemListHandler:handleData:sync_v2", true);
                    List list = ListUtils17.copyList(items);
                    // The code here does not wait for the submitted task, so this path returns
                    // before any stores exist.
                    TaskExecutor9 taskExecutor = TaskExecutor9.submit(new NullableCallableWrapper(list, 21), ExecutorHolder11.getExecutor(), null);
                    syncTask = taskExecutor;
                    TraceSession.getInstance().end("FcpFeedItemListHandler:handleData:sync_v2");
                }
            }
        } catch (Exception e) {
            // Failures are swallowed; the caller gets what was collected, or an empty map.
        }
        // stores is still null when an exception occurred before either path assigned it, or when
        // the batch task returned null.
        if (stores == null) {
            return (Map) MapUtilsKt.emptyMap();
        }
        return (Map<String, AwemeFcpResult>) stores;
    }

    /**
     * Builds one item's store. Both timings start at -1, meaning not recorded, and can be written
     * only through the StoreTimingCallback holders. They are read after both dispatches return, so
     * -1 remains wherever the callback did not write.
     */
    public static AwemeFcpResult buildStore(Aweme aweme) {
        LongHolder optimizeTime = new LongHolder();
        optimizeTime.element = -1L;
        LongHolder fcpTime = new LongHolder();
        fcpTime.element = -1L;
        FcpReduxConfigurer fcpReduxConfigurer = new FcpReduxConfigurer();
        fcpReduxConfigurer.setTimingCallback(new StoreTimingCallback(optimizeTime, fcpTime));
        // Priority data is parsed for the fixed "For You" scene together with the item's genre
        // type.
        FeedComponentPriorityData priorityData = FeedConfigParser.parseFeedPriority("For You", AwemeExtKt.getGenreType(aweme));
        FcpConfigStateHolder stateHolder = fcpReduxConfigurer.policy;
        // The cold-start action is dispatched before the runtime action, and each one is skipped
        // when the configurer's policy holder is null.
        if (stateHolder != null) {
            stateHolder.dispatchAction(new ColdStartFcpActionData(priorityData), "cold_start_action");
        }
        FcpConfigStateHolder runtimeStateHolder = fcpReduxConfigurer.policy;
        if (runtimeStateHolder != null) {
            runtimeStateHolder.dispatchAction(new RuntimeFcpActionData(aweme, "For You"), "runtime_action");
        }
        AwemeBizExtKt.setFcpStoreSource(aweme, fcpReduxConfigurer);
        // The aid can be null here; the sync path in collectStores skips such items before calling
        // this method.
        return new AwemeFcpResult(aweme.getAid(), optimizeTime.element, fcpTime.element, 0L, 8);
    }

    /**
     * Entry point; it only records traces when the realtime gate is off or the list is null.
     * Exceptions from collecting or reporting go to ErrorReporter22 instead of propagating.
     */
    public static final void handleData(FeedItemList feedItemList, boolean forceSync, boolean dispatchSync) {
        TraceSession.getInstance().start("FcpFeedItemListHandler:handleData", true);
        FcpFeedItemListHandler.INSTANCE.getClass();
        if (FcpExpGate.isRealtimeFcpEnabled() && feedItemList != null) {
            try {
                int count = feedItemList.size();
                long startTime = System.currentTimeMillis();
                Map<String, AwemeFcpResult> stores = collectStores(feedItemList, forceSync, dispatchSync);
                long endTime = System.currentTimeMillis();
                // An empty list is not reported. count comes from the list, not the map, so on the
                // sync_v2 path the report carries the item count with both summed times at zero.
                if (count > 0) {
                    long totalTimeMs = endTime - startTime;
                    long fcpTimeMs = 0;
                    long optimizeTimeMs = 0;
                    for (AwemeFcpResult result : stores.values()) {
                        // -1 marks a timing that was never recorded and is left out of the sum;
                        // fcp times of 5, -1 and 7 give a fcpTimeMs of 12.
                        if (result.fcpTimeMs != -1) {
                            fcpTimeMs += result.fcpTimeMs;
                        }
                        if (result.optimizeTimeMs != -1) {
                            optimizeTimeMs += result.optimizeTimeMs;
                        }
                    }
                    FcpConfigReporter.reportFcpConfig(count, forceSync, totalTimeMs, fcpTimeMs, optimizeTimeMs);
                }
            } catch (Exception e) {
                ErrorReporter22.report(e, "FcpFeedItemListHandler:handleData");
            }
        }
        // The end trace runs on every path, including after a reported exception.
        TraceSession.getInstance().end("FcpFeedItemListHandler:handleData");
    }
}
