/*
 * Declares the poiUnsubscribeWsMsg bridge method with PRIVATE access, taking serviceId and
 * methodId and returning code. Unlike the subscribe method it takes no enterFrom, and it overrides
 * only getName and getAccess.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * TicketId : 34439
 */
public abstract class PoiUnsubscribeWsMsgMethod extends BaseBridgeMethod<PoiUnsubscribeWsMsgParams, PoiUnsubscribeWsMsgResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "34439"));
    @BridgeMethod(name = "poiUnsubscribeWsMsg", params = { "serviceId", "methodId" }, results = { "code" })
    public final String name;
    public final AccessLevel access;

    public PoiUnsubscribeWsMsgMethod() {
        name = "poiUnsubscribeWsMsg";
        access = AccessLevel.PRIVATE;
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
