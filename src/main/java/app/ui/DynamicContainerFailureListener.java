/*
 * Handles the failure and page-start callbacks of a dynamic container's kit view. On a load error
 * it merges the failure result and the elapsed time since startTime into the manager's shared
 * reportParams map, logs the performance event with that whole map, and then tells the optional
 * callback. Page start is passed on to the callback as a success. The map is the manager's own, so
 * keys written here stay there until the manager is released.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;

import kotlin.Pair;

public final class DynamicContainerFailureListener extends KitLifeCycle {
    public final ContainerLoadCallback callback;
    public final DynamicContainerManager manager;
    public final long startTime;

    public DynamicContainerFailureListener(long j, ContainerLoadCallback containerLoadCallback, DynamicContainerManager dynamicContainerManager) {
        // Passes null to the base lifecycle; only the two overridden methods add behavior.
        super(null);
        this.callback = containerLoadCallback;
        this.manager = dynamicContainerManager;
        this.startTime = j;
    }

    @Override
    public final void onLoadErrorInfo(KitView kitView, String str, ErrorInfo5 errorInfo) {
        DynamicContainerManager dynamicContainerManager = manager;
        // load_result 0 marks failure, against the 1 the load listener writes on success; putAll
        // overwrites any earlier value of these keys.
        Pair pair = new Pair<>("load_result", 0);
        Pair pair2 = new Pair<>("error_msg", "load fail");
        String str2 = errorInfo.message;
        // A null error message is recorded as an empty string in the report, but the callback
        // still gets the original null.
        if (str2 == null) {
            str2 = "";
        }
        Pair pair3 = new Pair<>("extra_error_info", str2);
        // Elapsed milliseconds since startTime: a start of 1000 and a clock of 1450 give
        // t_load_end 450.
        Pair pair4 = new Pair<>("t_load_end", Long.valueOf(SystemClock.elapsedRealtime() - startTime));
        Map pairs = MapUtilsKt.mapOfPairs(pair, pair2, pair3, pair4);
        // Calling getClass on the manager throws a NullPointerException if it is null, before the
        // shared map is touched.
        dynamicContainerManager.getClass();
        Map<String, Object> map = dynamicContainerManager.reportParams;
        map.putAll(pairs);
        EventLogger.log("tiktokec_rd_pdp_perf_dynamic_container", map);
        ContainerLoadCallback containerLoadCallback = callback;
        // The report is logged first, so the failure reaches the event log even when no callback
        // was given.
        if (containerLoadCallback != null) {
            containerLoadCallback.onLoadFailed(errorInfo.message);
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        // Page start is reported to the callback as a successful load; nothing is added to the
        // report map here.
        ContainerLoadCallback containerLoadCallback = callback;
        if (containerLoadCallback != null) {
            containerLoadCallback.onLoadSucceeded();
        }
    }
}
