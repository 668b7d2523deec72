package app.ui;

import java.util.Map;

import kotlin.Pair;

/**
 * Declares the x.publishPageEvent bridge method with private access and four parameter names. A
 * static one-entry extras map is built once when the class loads.
 */
public abstract class PublishPageEventMethodBase extends BaseBridgeMethod6<PublishPageEventParams, PublishPageEventResult> {
    public final AccessLevel access = AccessLevel.PRIVATE;

    @BridgeMethodSpec(name = "x.publishPageEvent", params = {"eventName", "params", "timestamp", "isSticky"})
    public final String name = "x.publishPageEvent";

    public static final Map<String, Object> ticketExtras = MapHelper.createMapOf(new Pair<>("TicketID", "34749"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
