/*
 * Abstract bridge method registered as ec_preload_osp_data_request, pairing OspPreloadParams with
 * PreloadOspResult; the annotation on name lists its four parameter keys, and both getters return
 * fixed final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PreloadOspBridgeMethod extends BaseBridgeMethod<OspPreloadParams, PreloadOspResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "32769"));

    @BridgeMethodInfo(name = "ec_preload_osp_data_request", params = {"pageName", "source", "bizType", "clearCache"})
    public final String name = "ec_preload_osp_data_request";

    public final BridgeAccess access = BridgeAccess.PRIVATE;

    @Override
    public final BridgeAccess getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
