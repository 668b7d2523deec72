/*
 * Load listener that the manager attaches to a template context for a new container. One override
 * forwards to the callback's onLoadStarted; the other merges a success result and the elapsed time
 * since startTime into the manager's shared reportParams map, logs the performance event with the
 * whole map, and then calls onPerfReported. startTime is the same value the manager used for its
 * creation timing.
 */
package app.ui;

import android.os.SystemClock;

import com.zenlafen.tasm.LynxViewClient;

import java.util.Map;

import kotlin.Pair;

public final class DynamicContainerLoadListener extends LynxViewClient {
    public final DynamicContainerManager manager;
    public final long startTime;
    public final ContainerLoadCallback callback;

    public DynamicContainerLoadListener(long j, ContainerLoadCallback containerLoadCallback, DynamicContainerManager dynamicContainerManager) {
        this.manager = dynamicContainerManager;
        this.startTime = j;
        this.callback = containerLoadCallback;
    }

    @Override
    public final void LJIIJ() {
        ContainerLoadCallback containerLoadCallback = callback;
        if (containerLoadCallback != null) {
            containerLoadCallback.onLoadStarted();
        }
    }

    @Override
    public final void LJIILJJIL() {
        DynamicContainerManager dynamicContainerManager = manager;
        Pair pair = new Pair<>("load_result", 1);
        Pair pair2 = new Pair<>("t_load_end", Long.valueOf(SystemClock.elapsedRealtime() - startTime));
        Map pairs = MapUtilsKt.mapOfPairs(pair, pair2);
        dynamicContainerManager.getClass();
        Map<String, Object> map = dynamicContainerManager.reportParams;
        // The merged map also holds the keys the manager stored at creation, such as
        // container_name and t_create_end, so one event carries both creation and load data.
        map.putAll(pairs);
        EventLogger.log("tiktokec_rd_pdp_perf_dynamic_container", map);
        ContainerLoadCallback containerLoadCallback = callback;
        if (containerLoadCallback != null) {
            // Runs only after the event is logged, so a callback seeing onPerfReported can rely on
            // the report having been sent.
            containerLoadCallback.onPerfReported();
        }
    }
}
