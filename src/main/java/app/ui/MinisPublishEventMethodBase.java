/*
 * Declares minis.publishEvent as a bridge method with public access, taking eventName and params
 * and answering with is_success; getName and getAccess return the field values.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class MinisPublishEventMethodBase extends BaseBridgeMethod2<MinisPublishEventParams, MinisPublishEventResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "36943"));

    @BridgeMethodSpec(name = "minis.publishEvent", params = {"eventName", "params"}, results = "is_success")
    public final String name = "minis.publishEvent";

    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
