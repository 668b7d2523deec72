/*
 * Declares the poiSubscribeWsMsg bridge method, taking enterFrom, serviceId and methodId and
 * returning code. It overrides only getName and getAccess.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * TicketId : 34438
 */
public abstract class PoiSubscribeWsMsgMethod extends BaseBridgeMethod<PoiSubscribeWsMsgParams, PoiSubscribeWsMsgResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "34438"));
    @BridgeMethod(name = "poiSubscribeWsMsg", params = { "enterFrom", "serviceId", "methodId" }, results = { "code" })
    public final String name;
    public final AccessLevel access;

    public PoiSubscribeWsMsgMethod() {
        name = "poiSubscribeWsMsg";
        // PROTECT here differs from the PRIVATE level that the sibling method declarations assign.
        access = AccessLevel.PROTECT;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
