/*
 * Kotlin one-argument function that fills LaneParams for the sku_fixed_user_rights module. It sets
 * the module name and the rights count first. It then copies each RPC parameter in and also passes
 * the whole map to withNotCheckParams.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SkuRightsParamsInitializer extends Lambda<Unit> implements Function1<LaneParams, Unit> {
    public final int rightsCount;
    public final Map<String, Object> rpcParams;

    public SkuRightsParamsInitializer(int i, Map<String, ? extends Object> rpcParams) {
        super(1);
        this.rightsCount = i;
        // Unchecked cast; the map is stored as given and read again on each invoke.
        this.rpcParams = (Map<String, Object>) rpcParams;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(LaneParams laneParams) {
        LaneParams withParams = laneParams;
        withParams.plusAssign("module_name", "sku_fixed_user_rights");
        withParams.plusAssign("sku_panel_rights_cnt", Integer.valueOf(this.rightsCount));
        // These puts come after the two fixed keys, so a map key named module_name or
        // sku_panel_rights_cnt replaces that value.
        for (Map.Entry<String, Object> entry : this.rpcParams.entrySet()) {
            withParams.put(entry.getKey(), entry.getValue());
        }
        withParams.withNotCheckParams(this.rpcParams);
        return Unit.INSTANCE;
    }
}
