/*
 * Abstract bridge method registered as ecPdpCloseTopLayer, pairing CloseTopLayerParams with
 * CloseTopLayerResult; the annotation on name lists its two parameter keys, and both getters
 * return fixed final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CloseTopLayerBridgeMethod extends BaseBridgeMethod<CloseTopLayerParams, CloseTopLayerResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "35605"));

    @BridgeMethodInfo(name = "ecPdpCloseTopLayer", params = {"pdpUniqueId", "animateDirection"})
    public final String name = "ecPdpCloseTopLayer";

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
