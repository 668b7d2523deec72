/*
 * Abstract base for the adWebNotifyPageAnomaly bridge method, taking PageAnomalyParams. Its
 * constructor fixes the method name and public access, and ExternalGuideMethod supplies the
 * handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AdWebNotifyPageAnomalyMethod extends BaseBridgeMethod6<PageAnomalyParams, Object> {
    /**
     * Static map with a single TicketID entry, built once when the class loads.
     */
    public static final Map<String, Object> ticketParams = MapUtils.mapOf(new Pair<>("TicketID", "39659"));

    @BridgeMethodInfo(name = "adWebNotifyPageAnomaly", params = "type")
    public final String name;
    public final AccessLevel access;

    public AdWebNotifyPageAnomalyMethod() {
        this.name = "adWebNotifyPageAnomaly";
        this.access = AccessLevel.PUBLIC;
    }

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }
}
