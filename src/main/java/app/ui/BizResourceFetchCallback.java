/*
 * Completion callback for a batch asset download that settles the per-asset monitors and reports
 * the outcome through one of two functions. On success it marks the fetcher ready, finishes every
 * monitor still in the map as successful, collects the cached path of each requested asset id into
 * the fetcher's path list and hands that list to onResult. On failure it marks the fetcher not
 * ready, wraps the error in a PlayResult2 with code -13, finishes every monitor with it and passes
 * it to onFailure.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BizResourceFetchCallback extends DefaultDownloadCallback {
    public final GiftResourceLoader fetcher;
    /**
     * Monitors keyed by asset id. ConcurrentHashMap iteration is weakly consistent, so the loops
     * below do not throw if other threads change the map meanwhile.
     */
    public final ConcurrentHashMap<Long, AssetDownloadMonitor> monitors;
    public final List<Long> assetIds;
    public final Function1<List<String>, Unit> onResult;
    public final boolean reportEnabled;
    public final ConcurrentHashMap<Long, String> assetUrls;
    public final Function1<PlayResult2, Unit> onFailure;

    public BizResourceFetchCallback(GiftResourceLoader fetcher, ConcurrentHashMap<Long, AssetDownloadMonitor> monitors, List<Long> assetIds, Function1<? super List<String>, Unit> onResult, boolean reportEnabled, ConcurrentHashMap<Long, String> assetUrls, Function1<? super PlayResult2, Unit> onFailure) {
        super();
        this.fetcher = fetcher;
        this.monitors = monitors;
        this.assetIds = assetIds;
        this.onResult = (Function1<List<String>, Unit>) onResult;
        this.reportEnabled = reportEnabled;
        this.assetUrls = assetUrls;
        this.onFailure = (Function1<PlayResult2, Unit>) onFailure;
    }

    @Override
    public final void onSuccess() {
        fetcher.setReady(true);
        // Any monitors still present here are logged before all of them are closed as successful.
        if (!monitors.isEmpty()) {
            Logger26.d("AlphaPlayerBizResourceFetcher_ttlive_gift_render", (StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("overall download onResult , monitorsMap.isNotEmpty, left assetIdList = ").append(monitors.keySet()))));
        }
        for (Map.Entry<Long, AssetDownloadMonitor> entry : monitors.entrySet()) {
            AssetDownloadMonitor monitor = entry.getValue();
            monitor.finish(true, null, reportEnabled);
        }
        Logger26.i("AlphaPlayerBizResourceFetcher_ttlive_gift_render", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("overall download onResult, assetsIdList:").append(assetIds)));
        // Paths are appended in assetIds order. Ids without a cached url are skipped, and a
        // duplicate id adds its path again. onResult receives fetcher.paths itself, so any earlier
        // entries in that list are included.
        Iterator iterator = assetIds.iterator();
        while(iterator.hasNext()) {
            Number next = (Number) iterator.next();
            Long assetId = Long.valueOf(next.longValue());
            String path = assetUrls.get((long) assetId);
            if (path != null) {
                fetcher.paths.add(path);
            }
        }
        onResult.invoke(fetcher.paths);
    }

    @Override
    public final void onFailed(Throwable throwable) {
        fetcher.setReady(false);
        // A null throwable or a null message becomes an empty string, so PlayResult2 never gets a
        // null message.
        String exceptionData = "";
        if (throwable != null) {
            exceptionData = throwable.getMessage();
            if (exceptionData == null) {
                exceptionData = "";
            }
        }
        PlayResult2 playResult = new PlayResult2(-13, exceptionData, throwable);
        for (Map.Entry<Long, AssetDownloadMonitor> entry : monitors.entrySet()) {
            AssetDownloadMonitor monitor = entry.getValue();
            monitor.finish(false, playResult, reportEnabled);
        }
        Logger26.e("AlphaPlayerBizResourceFetcher_ttlive_gift_render", (StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("overall download onFailed, assetsIdList:").append(assetIds))), throwable);
        onFailure.invoke(playResult);
    }
}
