/*
 * Abstract bridge method registered as closePopUpWebPage with protected access, typed on empty
 * param and result models, and carrying no handling of its own. Its static map holds one TicketID
 * entry and is filled in the static block when the class loads.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ClosePopUpWebPageMethod extends BaseBridgeMethod6<ClosePopUpWebPageParams, ClosePopUpWebPageResult> {
    public static final Map<String, Object> ticketParams;

    @BridgeMethodInfo(name = "closePopUpWebPage")
    public final String name;
    public final AccessLevel access;

    public ClosePopUpWebPageMethod() {
        this.name = "closePopUpWebPage";
        this.access = AccessLevel.PROTECT;
    }

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }

    static {
        ticketParams = MapUtils.mapOf(new Pair<>("TicketID", "38954"));
    }
}
