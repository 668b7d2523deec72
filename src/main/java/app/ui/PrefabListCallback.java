/*
 * Finishes a panel list fetch for a suspended caller: it records source and result in the shared
 * PanelLoadMonitor and PrefabPaginatedMonitor and an optional PrefabPanelMonitor, then resumes
 * with the received object or null. Unlike the category callback it has no skip flag, fills the
 * paginated monitor's panel-data fields, and always reports the panel monitor on failure.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

public final class PrefabListCallback implements FetchCallback {
    public final _0nF1<AssetsLibData> continuation;
    public final PrefabPanelMonitor panelMonitor;

    public PrefabListCallback(PrefabPanelMonitor prefabPanelMonitor, _0nDM cancellableContinuation) {
        this.panelMonitor = prefabPanelMonitor;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(Integer num, String str) {
        PanelLoadMonitor loadMonitor = PerfServiceLocator.getLoggerHolder();
        loadMonitor.setCacheSource(false);
        // A null error code becomes -999.
        loadMonitor.monitorData.loadResultCode = num != null ? num.intValue() : -999;
        PrefabPanelMonitor prefabPanelMonitor = this.panelMonitor;
        if (prefabPanelMonitor != null) {
            // -2001 becomes the result code while the platform code goes into
            // panelDataSubErrorCode, then the panel monitor reports once.
            prefabPanelMonitor.setLoadResultCode(-2001);
            prefabPanelMonitor.monitorData.panelDataSubErrorCode = num != null ? num.intValue() : -999;
            prefabPanelMonitor.monitorData.assetResourceFrom = "net";
            prefabPanelMonitor.report();
        }
        PrefabPaginatedMonitor paginatedMonitor = PerfServiceLocator.getTimingHolder();
        paginatedMonitor.monitorData.panelDataLoadResultCode = -2001;
        paginatedMonitor.monitorData.panelDataSubErrorCode = num != null ? num.intValue() : -999;
        paginatedMonitor.monitorData.assetResourceFrom = "net";
        _0nF1<AssetsLibData> cancellableContinuation = this.continuation;
        // Failure resumes with null instead of throwing.
        cancellableContinuation.resumeWith(_01ih.constructor_impl(null));
    }

    @Override
    public final void onSuccess(Object obj, boolean z) {
        PanelLoadMonitor loadMonitor = PerfServiceLocator.getLoggerHolder();
        // true maps to "cache" in the shared monitor and "cache_disk" in the other two.
        loadMonitor.setCacheSource(z);
        loadMonitor.monitorData.loadResultCode = 1;
        PrefabPaginatedMonitor paginatedMonitor = PerfServiceLocator.getTimingHolder();
        if (z) {
            PrefabPanelMonitor prefabPanelMonitor = this.panelMonitor;
            if (prefabPanelMonitor != null) {
                prefabPanelMonitor.monitorData.assetResourceFrom = "cache_disk";
            }
            paginatedMonitor.monitorData.assetResourceFrom = "cache_disk";
        } else {
            PrefabPanelMonitor prefabPanelMonitor2 = this.panelMonitor;
            if (prefabPanelMonitor2 != null) {
                prefabPanelMonitor2.monitorData.assetResourceFrom = "net";
            }
            paginatedMonitor.monitorData.assetResourceFrom = "net";
        }
        _0nF1<AssetsLibData> cancellableContinuation = this.continuation;
        // obj is handed on without a cast or check.
        cancellableContinuation.resumeWith(_01ih.constructor_impl(obj));
    }
}
