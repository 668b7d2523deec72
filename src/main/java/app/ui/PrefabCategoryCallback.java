/*
 * Finishes a category fetch for a suspended caller: both outcomes record source and result in the
 * shared PanelLoadMonitor and PrefabPaginatedMonitor from PerfServiceLocator and in an optional
 * PrefabPanelMonitor, then resume the caller with the AssetsLibData or null. Only the failure path
 * sends the panel monitor's report. On a network success the request key is added to
 * netLoadedKeys.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrefabCategoryCallback implements FetchCallback {
    /**
     * When true, failure still updates the shared PanelLoadMonitor and resumes the caller but
     * leaves the panel and paginated monitors untouched.
     */
    public final boolean skipFailureMonitor;
    /**
     * List owned by the caller that the success path appends requestKey to.
     */
    public final CopyOnWriteArrayList<String> netLoadedKeys;
    public final String requestKey;
    public final _03KS<AssetsLibData> continuation;
    public final PrefabPanelMonitor panelMonitor;

    public PrefabCategoryCallback(boolean z, CopyOnWriteArrayList copyOnWriteArrayList, String str, _0nBu suspendedContinuation, PrefabPanelMonitor prefabPanelMonitor) {
        this.skipFailureMonitor = z;
        this.netLoadedKeys = copyOnWriteArrayList;
        this.requestKey = str;
        this.continuation = suspendedContinuation;
        this.panelMonitor = prefabPanelMonitor;
    }

    @Override
    public final void onFailure(Integer num, String str) {
        AppLogger.error("PrefabPaginatedResProvider", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("PrefabCategoryMonitor failed errorCode: ").append(num).append(" errorMsg:").append(str)));
        PanelLoadMonitor loadMonitor = PerfServiceLocator.getLoggerHolder();
        loadMonitor.setCacheSource(false);
        // A null error code is recorded as -999, e.g. onFailure(null, msg) stores -999 and
        // onFailure(404, msg) stores 404.
        loadMonitor.monitorData.loadResultCode = num != null ? num.intValue() : -999;
        if (!this.skipFailureMonitor) {
            PrefabPanelMonitor prefabPanelMonitor = this.panelMonitor;
            if (prefabPanelMonitor != null) {
                prefabPanelMonitor.monitorData.assetResourceFrom = "net";
            }
            PrefabPanelMonitor prefabPanelMonitor2 = this.panelMonitor;
            if (prefabPanelMonitor2 != null) {
                // Failure sets the panel result code to -2001 and moves the platform code into
                // panelDataSubErrorCode before reporting, so the event carries both.
                prefabPanelMonitor2.setLoadResultCode(-2001);
                prefabPanelMonitor2.monitorData.panelDataSubErrorCode = num != null ? num.intValue() : -999;
                prefabPanelMonitor2.report();
            }
            // The paginated monitor is filled here but not reported.
            PrefabPaginatedMonitor paginatedMonitor = PerfServiceLocator.getTimingHolder();
            paginatedMonitor.monitorData.categoryResourceFrom = "net";
            PrefabMonitorData monitorData = paginatedMonitor.monitorData;
            monitorData.categoryLoadResultCode = -2001;
            monitorData.categorySubErrorCode = num != null ? num.intValue() : -999;
        }
        _03KS<AssetsLibData> continuation = this.continuation;
        // Failure resumes with null rather than an exception, so the caller sees a missing result
        // instead of a throw.
        continuation.resumeWith(_01ih.constructor_impl(null));
    }

    @Override
    public final void onSuccess(Object obj, boolean z) {
        AssetsLibData assetsLibData = (AssetsLibData) obj;
        List<AssetsLibData.AssetsLibCategory> list;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("PrefabCategoryMonitor success size: ");
        // Logs the category count, or null when the data or its category list is null.
        builder.append((assetsLibData == null || (list = assetsLibData.categories) == null) ? null : Integer.valueOf(list.size()));
        AppLogger.debug("PrefabPaginatedResProvider", StringBuilderUtils.buildString(builder));
        // Keys fetched from the network are remembered
        if (!z) {
            this.netLoadedKeys.add(this.requestKey);
        }
        PanelLoadMonitor loadMonitor = PerfServiceLocator.getLoggerHolder();
        // z true means the data came from cache: the shared monitor records "cache", the other two
        // "cache_disk".
        loadMonitor.setCacheSource(z);
        loadMonitor.monitorData.loadResultCode = 1;
        PrefabPaginatedMonitor paginatedMonitor = PerfServiceLocator.getTimingHolder();
        if (z) {
            PrefabPanelMonitor prefabPanelMonitor = this.panelMonitor;
            if (prefabPanelMonitor != null) {
                prefabPanelMonitor.monitorData.assetResourceFrom = "cache_disk";
            }
            paginatedMonitor.monitorData.categoryResourceFrom = "cache_disk";
        } else {
            PrefabPanelMonitor prefabPanelMonitor2 = this.panelMonitor;
            if (prefabPanelMonitor2 != null) {
                prefabPanelMonitor2.monitorData.assetResourceFrom = "net";
            }
            paginatedMonitor.monitorData.categoryResourceFrom = "net";
        }
        _03KS<AssetsLibData> continuation = this.continuation;
        // The data is passed through as received, which may be null.
        continuation.resumeWith(_01ih.constructor_impl(assetsLibData));
    }
}
