/*
 * Base for the poiFetchSessionInfo bridge method. It fixes the name and the PRIVATE access level
 * that getName and getAccess report. Its annotation declares one sessionID parameter and two
 * results, info and idExisted.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class FetchSessionInfoMethodBase extends BaseBridgeMethod6<FetchSessionInfoParam, FetchSessionInfoResult> {

    @BridgeMethodInfo(name = "poiFetchSessionInfo", params = "sessionID", results = {"info", "idExisted"})
    public final String name;
    /**
     * Set once in the constructor and never changed.
     */
    public final AccessLevel access;

    public FetchSessionInfoMethodBase() {
        this.name = "poiFetchSessionInfo";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public static final Map<String, Object> TICKET_PARAMS = MapFactory.of(new Pair<>("TicketID", "35653"));
}
