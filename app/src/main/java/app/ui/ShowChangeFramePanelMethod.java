/*
 * Abstract bridge method "showChangeFramePanel" with a parameter model that has no properties and
 * an untyped result. ShowChangeFramePanelHandler implements the handling, while this class fixes
 * the name and private access level.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowChangeFramePanelMethod extends BaseBridgeMethod6<ShowChangeFramePanelParams, Object> {

    public final static Map<String, Object> ticketIds = MapsKt.mapOf(
        new Pair<>("TicketID", "30113")
    );

    @BridgeMethodInfo(
            name = "showChangeFramePanel",
            params = {""}
    )

    public final String name = "showChangeFramePanel";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
