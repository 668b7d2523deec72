/*
 * Registers the bridge method "x.publishEvent" with public access and its four parameter names.
 * getName and getAccess return the final fields, and PublishEventMethod supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PublishEventMethodBase extends BaseBridgeMethod6<PublishEventParamModel, PublishEventResultModel> {
    @BridgeMethodInfo(name = "x.publishEvent", params = {"eventName", "params", "timestamp", "isSticky"})
    public final String name = "x.publishEvent";
    public final AccessLevel access = AccessLevel.PUBLIC;
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair("TicketID", "34659"));

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

}
