/*
 * Base bridge method registered under the name updatePushSwitchStatus with private access. Its
 * annotation lists two parameters, field and value. Subclasses supply the handling and the model
 * classes.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BasePushSwitchMethod extends BaseBridgeMethod6<PushSwitchParams, PushSwitchResult> {
    public final AccessLevel access;
    @BridgeMethod(name = "updatePushSwitchStatus", params = {"field", "value"})
    public final String name;
    public static final Map<String, Object> ticketParams = MapUtils.mapOf(new Pair("TicketID", "31202"));

    public BasePushSwitchMethod() {
        this.name = "updatePushSwitchStatus";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
