/*
 * Base for the bridge method registered as "pns.broadcast". It binds the broadcast parameter and
 * result models, fixes the method name and a private access level, and leaves handle to subclasses
 * such as BroadcastEventMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AbstractBroadcastEventMethod extends BaseBridgeMethod6<BroadcastEventParams, BroadcastEventResult> {
    public static final Map<String, Object> ticketIdMap = MapUtils.mapOf(new Pair<>("TicketID", "39286"));

    @BridgeMethodInfo(name = "pns.broadcast", params = {"eventName", "params"})
    public final String name;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final AccessLevel access = AccessLevel.PRIVATE;

    public AbstractBroadcastEventMethod() {
        this.name = "pns.broadcast";
    }
}
