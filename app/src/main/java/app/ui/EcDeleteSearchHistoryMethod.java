/*
 * Declares the bridge method ecDeleteSearchHistory. The annotation on the name field lists its
 * type, enterFrom and keyword parameters and its history_list result, and the final overrides give
 * the bridge base its fixed name and private access level.
 */
package app.ui;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class EcDeleteSearchHistoryMethod extends BaseBridgeMethod<EcDeleteSearchHistoryParams, EcDeleteSearchHistoryResult> {
    public static final Map<String, Object> ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "26973"));

    @BridgeMethodInfo(name = "ecDeleteSearchHistory", params = {"type", "enterFrom", "keyword"}, results = {"history_list"})
    public final String name = "ecDeleteSearchHistory";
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
