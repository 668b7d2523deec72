/*
 * Abstract bridge method registered as ecPdpCloseBottomBar, pairing CloseBottomBarParams with
 * CloseBottomBarResult; the annotation on name lists its two parameter keys, and both getters
 * return fixed final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CloseBottomBarBridgeMethod extends BaseBridgeMethod<CloseBottomBarParams, CloseBottomBarResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "38452"));

    @BridgeMethodInfo(name = "ecPdpCloseBottomBar", params = {"pdpUniqueId", "keepContainer"})
    public final String name = "ecPdpCloseBottomBar";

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
