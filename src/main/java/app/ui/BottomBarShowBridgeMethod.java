/*
 * Abstract bridge method registered as ecPdpShowBottomBar, pairing BottomBarShowParams with
 * BottomBarShowResult; the annotation on name lists its four parameter keys, and both getters
 * return fixed final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BottomBarShowBridgeMethod extends BaseBridgeMethod<BottomBarShowParams, BottomBarShowResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "35604"));

    @BridgeMethodInfo(name = "ecPdpShowBottomBar", params = {"pdpUniqueId", "schema", "templateData", "delayMs"})
    public final String name = "ecPdpShowBottomBar";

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
