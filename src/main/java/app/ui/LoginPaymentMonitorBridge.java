/*
 * Abstract bridge method exposed under the name loginPaymentMonitorTrigger with public access,
 * declaring event and params arguments; subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class LoginPaymentMonitorBridge extends BaseBridgeMethod6<LoginPaymentMonitorParams, Object> {
    /**
     * A shared default parameter map built from a single key-value pair.
     */
    public static final Map<String, Object> DEFAULT_PARAMS = MapFactory.mapOf(new Pair<>("TicketID", "39364"));
    @BridgeMethodInfo(name = "loginPaymentMonitorTrigger", params = {"event", "params"})
    public final String name;
    public final AccessLevel access;

    public LoginPaymentMonitorBridge() {
        this.name = "loginPaymentMonitorTrigger";
        this.access = AccessLevel.PUBLIC;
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
