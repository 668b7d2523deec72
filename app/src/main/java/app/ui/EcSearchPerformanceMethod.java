/*
 * Declares the private bridge method "ecSearchPerformance", whose requests are read as
 * SearchActionRequest, with an action key and a parameter map. The name and access level are fixed
 * per instance and returned by final getters.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcSearchPerformanceMethod extends BaseBridgeMethod<SearchActionRequest, Object> {
    /**
     * The params list names the two keys that SearchActionRequest reads as required properties.
     */
    @BridgeMethodInfo(name = "ecSearchPerformance", params = {"actionKey", "params"})
    public final String name = "ecSearchPerformance";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "36759"));
}
