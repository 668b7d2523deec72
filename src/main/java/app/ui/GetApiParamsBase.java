/*
 * Fixed identity for the x.getAPIParams bridge method: name and PRIVATE access are set in the
 * constructor and returned unchanged by the getters, leaving handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetApiParamsBase extends BaseBridgeMethod6<GetApiParamsParamModel, GetApiParamsResultModel> {
    public final AccessLevel access;
    @BridgeMethod(name = "x.getAPIParams", results = "apiParams")
    public final String name;
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.fromPairs(new Pair("TicketID", "37374"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public GetApiParamsBase() {
        this.name = "x.getAPIParams";
        // Differs from the PROTECT level used by x.showToast and x.hideLoading.
        this.access = AccessLevel.PRIVATE;
    }
}
