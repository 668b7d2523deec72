/*
 * Tracks a pendant's destroy action. startEvent tags the caller's baseParams with type, schema and
 * component id, creates the tracker with the page tracker's extra params, and logs destroy_start.
 * finish closes the tracker as destroy_success or destroy_fail.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PendantDestroyTrackSpec implements PdpTrackSpec<PdpPendantParams> {
    public final ManagerListenerB manager;

    public PendantDestroyTrackSpec(ManagerListenerB manager) {
        this.manager = manager;
    }

    @Override
    public PdpTracker4 startEvent(Object obj, String componentId, Map baseParams) {
        // obj must be a PdpPendantParams or null; null gives null type and schema values, which go
        // through putNonNull.
        PdpPendantParams param = (PdpPendantParams) obj;
        SeaPdpViewModel viewModel = manager.holder.getViewModel();
        ConcurrentHashMap<String, Object> params = (viewModel == null || viewModel.pdpTracker == null) ? null : viewModel.pdpTracker.extraParams;

        MapUtils.putNonNull(baseParams, "type", (param == null || param.type == null) ? null : param.type.getValue());
        MapUtils.putNonNull(baseParams, "schema", param != null ? param.schema : null);
        MapUtils.putNonNull(baseParams, "pdp_component_id", componentId);
        PdpTracker4 tracker = EventFactory2.createEvent("pendant", "destroy", params, null, baseParams);
        // Mask 6 passes neither time nor extra, so the start point takes the current time.
        PdpTracker4.reportPerf(tracker, "destroy_start", null, null, 6);
        return tracker;
    }

    @Override
    public void finish(PdpTracker4 rdPdpLoggerApi, boolean success, String msg) {
        // A second finish on the same tracker logs a repeat exception instead of another result.
        rdPdpLoggerApi.finishAction(success ? "destroy_success" : "destroy_fail", msg, null, success);
    }
}
