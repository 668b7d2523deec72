/*
 * Tracks a popup's destroy action. startEvent adds type, schema and component id to the caller's
 * baseParams, creates the tracker with the page tracker's extra params, and logs destroy_start.
 * finish closes the tracker with destroy_success or destroy_fail.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PopupDestroyTrackSpec implements PdpTrackSpec<PdpPopupParams> {
    public final ComponentHost8 manager;

    public PopupDestroyTrackSpec(ComponentHost8 manager) {
        this.manager = manager;
    }

    @Override
    public PdpTracker4 startEvent(Object obj, String componentId, Map baseParams) {
        PdpPopupParams param = (PdpPopupParams) obj;
        SeaPdpViewModel viewModel = manager.holder.getViewModel();
        ConcurrentHashMap<String, Object> params = (viewModel == null || viewModel.pdpTracker == null) ? null : viewModel.pdpTracker.extraParams;
        // The type comes from the popup's engine through getValue, where the pendant specs read a
        // type field.
        MapUtils.putNonNull(baseParams, "type", (param == null || param.engine == null) ? null : param.engine.getValue());
        MapUtils.putNonNull(baseParams, "schema", param != null ? param.schema : null);
        MapUtils.putNonNull(baseParams, "pdp_component_id", componentId);
        PdpTracker4 rdPdpLoggerApi = EventFactory2.createEvent("popup", "destroy", params, null, baseParams);
        // Mask 6 drops both time and extra, so the start is stamped with the current clock.
        PdpTracker4.reportPerf(rdPdpLoggerApi, "destroy_start", null, null, 6);
        return rdPdpLoggerApi;
    }

    @Override
    public void finish(PdpTracker4 rdPdpLoggerApi, boolean success, String msg) {
        // Repeating finish on one tracker only logs a repeat exception event.
        rdPdpLoggerApi.finishAction(success ? "destroy_success" : "destroy_fail", msg, null, success);
    }
}
