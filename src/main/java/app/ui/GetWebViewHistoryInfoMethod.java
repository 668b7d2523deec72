/*
 * Abstract bridge method exposed as getWebViewHistoryInfo with public access, taking
 * WebViewHistoryParams; the annotation lists url, title and iconUrl. The constructor sets name and
 * access once and the final getters return them, leaving subclasses to do the work.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetWebViewHistoryInfoMethod
        extends BaseBridgeMethod6<WebViewHistoryParams, Object> {
    public static final Map<String, Object> ticketInfo = MapHelpers.mapOfPair(new Pair<>("TicketID", "34248"));

    @Override
    public final AccessLevel getAccess() {
        return GetWebViewHistoryInfoMethod.this.accessLevel;
    }

    @Override
    public final String getName() {
        return GetWebViewHistoryInfoMethod.this.name;
    }

    @BridgeMethod(name = "getWebViewHistoryInfo", params = {"url", "title", "iconUrl"})
    public final String name;
    public final AccessLevel accessLevel;

    public GetWebViewHistoryInfoMethod() {
        this.name = "getWebViewHistoryInfo";
        this.accessLevel = AccessLevel.PUBLIC;
    }
}
