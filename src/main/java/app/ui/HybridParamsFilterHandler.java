/*
 * Props bridge handler that passes set and update maps through HybridParamsFilter.filterParams
 * before the base handler sees them. On get, requested keys found in the context's extras are
 * copied into the view's HybridParamsState before the base handler runs, so the state map collects
 * them as well.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class HybridParamsFilterHandler extends AbstractPropsBridgeHandler {
    public final HybridParamsFilter outer;

    public HybridParamsFilterHandler(HybridParamsFilter outer) {
        this.outer = outer;
    }

    @Override
    public final void onSetParams(KitView hybridView, Map<String, Object> params) {
        Map<String, Object> filteredParams = HybridParamsFilter.filterParams(hybridView, params);
        super.onSetParams(hybridView, filteredParams);
    }

    @Override
    public final void onUpdateParams(KitView hybridView, Map<String, Object> params) {
        Map<String, Object> filteredParams = HybridParamsFilter.filterParams(hybridView, params);
        super.onUpdateParams(hybridView, filteredParams);
    }

    @Override
    public final void onGetParams(KitView hybridView, List<String> keys) throws JSONException {
        // Nothing extra happens when the context has no params holder, no extras, no state, or a
        // state with null params; the base call at the end still runs.
        HybridParamsHolder ParamsHolder = hybridView.getHybridContext().hybridParams;
        if (ParamsHolder != null) {
            Map<String, Object> extras = ParamsHolder.getExtras();
            if (extras != null) {
                // Requested keys absent from extras are simply skipped; entry order follows the
                // extras map.
                Map<String, Object> newExtras = new LinkedHashMap<>();
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    if (keys.contains(entry.getKey())) {
                        newExtras.put(entry.getKey(), entry.getValue());
                    }
                }
                for (Map.Entry<String, Object> entry : newExtras.entrySet()) {
                    HybridParamsState state = hybridView.getHybridContext().getState(HybridParamsState.class);
                    if (state != null) {
                        Map<String, Object> params = state.params;
                        if (params != null) {
                            params.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }
        super.onGetParams(hybridView, keys);
    }
}
