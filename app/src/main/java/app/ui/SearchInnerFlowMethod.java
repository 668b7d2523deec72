/*
 * Declares the bridge method ecEnterSearchInnerFlow with private access, taking
 * SearchInnerFlowParams and returning SearchInnerFlowResult. The class is abstract, so a subclass
 * supplies the handling, while getName and getAccess report the fixed field values.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SearchInnerFlowMethod extends BaseBridgeMethod6<SearchInnerFlowParams, SearchInnerFlowResult> {
    /**
     * The names listed here are the same nineteen keys that SearchInnerFlowParams exposes as
     * getters.
     */
    @BridgeMethodInfo(name = "ecEnterSearchInnerFlow", params = {"scene", "awemeStruct", "videoFrom", "innerFlowContext", "keyword", "searchId", "enterMethod", "enterFrom", "autoRouteSchema", "autoOpenBag", "bagPageParams", "playerSessionId", "logExtra", "extraQueryParams", "searchChannel", "tracker", "trafficSourceList", "pageData", "extra"})
    public final String name = "ecEnterSearchInnerFlow";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "38021"));

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
