/*
 * Fixes the bridge method name searchUpdateBackground and a private access level for a handler
 * typed to SearchUpdateBackgroundParamModel and SearchUpdateBackgroundResultModel.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SearchUpdateBackgroundMethodBase extends BaseBridgeMethod6<SearchUpdateBackgroundParamModel, SearchUpdateBackgroundResultModel> {
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair("TicketID", "39284"));
    /**
     * The declared startPoint and endPoint parameters match the two getters of the parameter
     * model, and no results are declared.
     */
    @BridgeMethodInfo(name = "searchUpdateBackground", params = {"startPoint", "endPoint"})
    public final String name = "searchUpdateBackground";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
