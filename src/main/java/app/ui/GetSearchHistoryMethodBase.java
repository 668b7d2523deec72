/*
 * Abstract base declaring the private getECSearchHistory bridge method, with rootEnterFromType in
 * and historyList out. GetSearchHistoryMethod2 supplies the handler, while name and access stay
 * fixed as final fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetSearchHistoryMethodBase extends BaseBridgeMethod6<GetSearchHistoryParams, SearchHistoryResult> {

    public static final Map<String, Object> TICKET_IDS = MapsKt.mapOf(new Pair("TicketID", "36415"));
    @BridgeMethod(name="getECSearchHistory", params={"rootEnterFromType"}, results="historyList")
    public final String name = "getECSearchHistory";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
