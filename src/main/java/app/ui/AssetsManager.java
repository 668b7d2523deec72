/*
 * Starts gift asset downloads as a request stage. handle resolves the asset model and a
 * GiftAssetData request, then runs three gates in order: a request exists, the network is
 * available, and there is enough free disk. A failing gate calls the adapter's onFailed, reports
 * to GiftSendTracker and calls reportFailure, with code 7, 8 or 6 respectively. A request that
 * passes is answered at once from GiftAssetDataManager's cache, or joins an entry already tracked
 * under the same cache key, or is wrapped in a new entry and queued in the manager's pending deque
 * before scheduleNext. reportFailure gathers the report fields with fallbacks and posts them to
 * the main handler.
 */
package app.ui;

import app.runnable.MultiArgRunnable;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.gift.assets.ResourceModel;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceManagerSettings;
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AssetsManager extends RequestStage2 {

    public AssetsManager() {
        super(null);
    }

    /**
     * Either model or request may be null, so each field has a fallback: requestId becomes -1,
     * resourceType -1, format "unknown", size 0 and the ByteVC1 uri an empty string. The report is
     * posted to the main handler with a 100 ms delay, not sent on the calling thread.
     */
    public static void reportFailure(AssetsModel model, GiftAssetData request,
                                     int errorCode, String errorMessage, Map<String, String> extraParams) {
        long requestId = request != null ? request.requestId : -1L;
        int resourceType = model != null ? model.resourceType : -1;
        String urls;
        ResourceModel resourceModel = model != null ? model.resourceModel : null;
        List<String> urlList = resourceModel != null ? resourceModel.urlList : null;
        // Two URLs a and b are rendered as "[a, b]"; a missing list gives an empty string.
        if (urlList != null) {
            urls = Arrays.toString(urlList.toArray(new String[0]));
        } else {
            urls = "";
        }

        long assetId;
        // The request's asset id takes precedence over the model's id, and with neither present
        // the report carries 0.
        if (request != null) {
            assetId = request.assetId;
        } else if (model != null) {
            assetId = model.id;
        } else {
            assetId = 0L;
        }

        String byteVc1Uri = "";
        if (model != null) {
            ResourceModel byteVc1Model = model.resourceByteVC1Model;
            if (byteVc1Model != null && byteVc1Model.uri != null) {
                byteVc1Uri = byteVc1Model.uri;
            }
        }

        String format;
        if (model != null) {
            // The model resolves the format from the request's resourceFormat, or from null when
            // there is no request; a null result is reported as "unknown".
            format = model.getResourceFormat(request != null ? request.resourceFormat : null);
            if (format == null) {
                format = "unknown";
            }
        } else {
            format = "unknown";
        }

        long size = 0L;
        if (model != null) {
            size = model.size;
        }

        ViewUtils2.postDelayed(100L, MainHandlerProvider.get(),
                new AssetsReportRunnable(request, assetId, requestId, format,
                        byteVc1Uri, urls, errorCode, errorMessage, resourceType, size, extraParams));
    }

    /**
     * A null callback is tolerated: the asset id becomes 0, the request type 2 and the extra
     * params a fresh LinkedHashMap. Every early return below first calls onFailed on the adapter,
     * so the caller always hears about the failure.
     */
    @Override
    public final void handle(ResultStage stage, ResultCallback72 callback) {
        RequestCallbackAdapter adapter = new RequestCallbackAdapter(stage, callback);
        long fallbackId = 0L;
        AssetsModel model = AssetsModelProvider.findModel(callback != null ? callback.assetsId : 0L);
        Integer version = callback != null ? callback.version : null;
        int requestType = callback != null ? callback.requestType : 2;
        Map<String, String> extraParams = callback != null ? callback.extraParams : null;
        if (extraParams == null) {
            extraParams = new LinkedHashMap<>();
        }

        GiftAssetData request = callback != null ? callback.assetData : null;
        // Without a request from the caller, the dispatcher builds one from the cached asset that
        // matches the model id (0 when no model was found); the null check below covers the case
        // where none comes back.
        if (request == null) {
            GiftAssetsUtils assetsUtils = GiftPlayerInitializer.getAssetsUtils();
            long modelId = model != null ? model.id : 0L;
            assetsUtils.getClass();
            request = GiftAssetCache.getDispatcher()
                    .createRequest(GiftAssetCache.findAsset(modelId), requestType, version);
        }

        // This is posted 100 ms later on the main handler, before the request null check, so it
        // also fires for requests that fail.
        ViewUtils2.postDelayed(100L, MainHandlerProvider.get(),
                new MultiArgRunnable(model, request, extraParams, 17));
        int resourceType = 0;
        // Failure code 7: no request could be obtained, so there is nothing to queue.
        if (request == null) {
            adapter.onFailed(new Exception("AssetsManager.downloadAssets: GetResourceRequest is null"));
            long modelId = model != null ? model.id : fallbackId;
            GiftSendTracker.reportFailure(model != null ? model.resourceType : resourceType, modelId, requestType, 7,
                    "AssetsManager.downloadAssets: GetResourceRequest is null");
            reportFailure(model, null, 7,
                    "AssetsManager.downloadAssets: GetResourceRequest is null", extraParams);
            return;
        }

        // The network is checked only when a host context exists; without one the download
        // proceeds as if online. An exception from the monitor counts as offline and fails with
        // code 8.
        if (ResourceUtils4.getHostContext() != null) {
            ResourceUtils4.getHostContext();
            boolean networkAvailable = false;
            try {
                networkAvailable = NetworkMonitor.instance.isAvailable();
            } catch (Exception e) {
                // a failing check counts as no network
            }
            if (!networkAvailable) {
                adapter.onFailed(new Exception("Network is not available"));
                long modelId = model != null ? model.id : fallbackId;
                GiftSendTracker.reportFailure(model != null ? model.resourceType : resourceType, modelId, requestType, 8,
                        "Network is not available");
                reportFailure(model, request, 8, "Network is not available", extraParams);
                return;
            }
        }

        // Free storage below the red line blocks the download, below the yellow line a cleanup is scheduled.
        LiveGiftResDiskCheckResult checkResult;
        // The labelled block produces the check result, and break diskCheck leaves early with a
        // blocking one. A missing model, disk limitation turned off, or a free-space reading of
        // zero or less all let the download through.
        diskCheck: {
            if (model == null) {
                checkResult = new LiveGiftResDiskCheckResult(true, 2);
            } else {
                LiveGiftResourceManagerSettings settings = LiveGiftResourceManagerSettings.INSTANCE;
                if (settings.enableDiskLimitation()) {
                    ConcurrentHashSet<Long> downloadingIds = DownloadingAssetIds.ids;
                    // Ids listed in DownloadingAssetIds use the batch thresholds measured on the
                    // resolver's rootDir. This needs the resolver to be a GiftAssetPathResolver;
                    // any other resolver skips the check and allows the download.
                    if (DownloadingAssetIds.contains(model.id)) {
                        ResourcePathResolver2 resolver = GiftAssetDataManager.getInstance().pathHolder.resolver;
                        if (resolver instanceof GiftAssetPathResolver) {
                            GiftAssetPathResolver pathResolver = (GiftAssetPathResolver) resolver;
                            long availableBytes = ProcessorCounter.availableBytes(pathResolver.rootDir);
                            if (availableBytes > 0L) {
                                // Free space is compared in KiB after integer division. For
                                // example, 51,200,000 bytes gives 50,000, which blocks the
                                // download whenever the batch red line is above 50,000.
                                if (availableBytes / 1024 < settings.getRedLineForBatchAsset()) {
                                    String message = StringBuilderUtils.build(
                                            StringBuilderUtils.newBuilder()
                                                    .append("AssetsManager.downloadAssets: storage available ")
                                                    .append(availableBytes)
                                                    .append(" , batch"));
                                    // Crossing the batch red line also posts the disk-limit
                                    // enforcement right away; the normal path does not.
                                    ViewUtils2.postToHandler(MainThreadHandlerHolder.handler,
                                            BatchDiskLimitChecker.INSTANCE);
                                    checkResult = new LiveGiftResDiskCheckResult(false, message);
                                    break diskCheck;
                                }
                                if (availableBytes / 1024 < settings.getYellowLineForBatchAsset()) {
                                    // The yellow-line check is delayed by 60000 ms, and the
                                    // download itself still proceeds.
                                    ViewUtils2.postDelayed(60000L, MainThreadHandlerHolder.handler,
                                            BatchYellowLineChecker.INSTANCE);
                                }
                            }
                            checkResult = new LiveGiftResDiskCheckResult(true, 2);
                        } else {
                            checkResult = new LiveGiftResDiskCheckResult(true, 2);
                        }
                    } else {
                        // All other ids use the normal red and yellow lines, measured against the
                        // resolver's root path.
                        long availableBytes = ProcessorCounter.availableBytes(
                                GiftAssetDataManager.getInstance().pathHolder.resolver.getRootPath());
                        if (availableBytes > 0L) {
                            if (availableBytes / 1024 < settings.getRedLine()) {
                                String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                        .append("AssetsManager.downloadAssets: storage available ")
                                        .append(availableBytes).append(" , normal"));
                                checkResult = new LiveGiftResDiskCheckResult(false, message);
                                break diskCheck;
                            }
                            if (availableBytes / 1024 < settings.getYellowLine()) {
                                ViewUtils2.postDelayed(60000L, MainThreadHandlerHolder.handler,
                                        NormalYellowLineChecker.INSTANCE);
                            }
                        }
                        checkResult = new LiveGiftResDiskCheckResult(true, 2);
                    }
                } else {
                    checkResult = new LiveGiftResDiskCheckResult(true, 2);
                }
            }
        }

        // Failure code 6. This is the only place resourceType is taken from the model, and it is
        // used only for the reports.
        if (!checkResult.canDownload) {
            adapter.onFailed(new Exception(checkResult.message));
            long modelId;
            if (model != null) {
                modelId = model.id;
                resourceType = model.resourceType;
            } else {
                modelId = 0L;
            }
            long type = requestType;
            GiftSendTracker.reportFailure(resourceType, modelId, type, 6, checkResult.message);
            reportFailure(model, request, 6, checkResult.message, extraParams);
            return;
        }

        // resourceType is still 0 on every path that reaches this line, so highPriority is true
        // only when requestType is 4.
        request.highPriority = requestType == 4 ? true : resourceType != 0;
        request.extraParams = extraParams;
        request.enqueued = true;
        GiftAssetDataManager manager = GiftAssetDataManager.getInstance();
        CallbackDelegate delegate = new CallbackDelegate(adapter);
        // A cached file completes the request at once through onFileReady, without touching the
        // queue.
        if (manager.isCached(request)) {
            String localPath = manager.getLocalPath(request);
            delegate.onFileReady(request.assetId, localPath);
            return;
        }

        String cacheKey = request.cacheKey;
        // When another request already holds this cache key, the new caller only joins that
        // entry's listener list and scheduleNext is not called. A high-priority request also
        // removes the entry's queued request from pending and puts itself at the front in its
        // place.
        if (((HashMap) manager.entries).containsKey(cacheKey)) {
            if (request.highPriority) {
                GiftAssetData queued = ((GiftResourceEntry) ((HashMap) manager.entries).get(cacheKey)).assetData;
                if (queued != null) {
                    ((ArrayDeque) manager.pending).remove(queued);
                }
                request.prepare();
                ((ArrayDeque) manager.pending).addFirst(request);
            }
            ((CopyOnWriteArrayList) ((GiftResourceEntry) ((HashMap) manager.entries).get(cacheKey)).listeners).add(delegate);
            return;
        }

        // The entry starts with this caller as its only listener. It is stored in entries before
        // the request is queued, so later requests with the same key find it.
        GiftResourceEntry entry = new GiftResourceEntry(request);
        ((CopyOnWriteArrayList) entry.listeners).add(delegate);
        ((HashMap) manager.entries).put(cacheKey, entry);
        request.prepare();
        // High-priority requests go to the head of pending and others wait at the tail;
        // scheduleNext then lets the manager pick up work.
        if (request.highPriority) {
            ((ArrayDeque) manager.pending).addFirst(request);
        } else {
            ((ArrayDeque) manager.pending).add(request);
        }
        manager.scheduleNext();
    }
}
