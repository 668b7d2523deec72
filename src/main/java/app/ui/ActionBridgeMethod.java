/*
 * Abstract bridge method registered as ec_action that pairs FavoriteActionParams with
 * FavoriteActionResult; subclasses supply the handling, while the name and access getters return
 * fixed final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ActionBridgeMethod extends BaseBridgeMethod<FavoriteActionParams, FavoriteActionResult> {
    public static final Map<String, Object> TICKET_INFO = MapBuilders.mapOf(new Pair<>("TicketID", "33687"));

    @BridgeMethodInfo(name = "ec_action", params = {"type", "favoriteReq"})
    public final String name = "ec_action";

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
