/*
 * Base bridge method that binds the name queryCachedGifts to its parameter and result models and
 * to a private access level. Subclasses supply only the handling logic.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseQueryCachedGiftsMethod extends BridgeMethodBase<QueryCachedGiftsParams, QueryCachedGiftsResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "32285"));
    @BridgeMethod(name = "queryCachedGifts", params = "pageType", results = {"data", "isMultiGuestRoom"})
    public final String name = "queryCachedGifts";

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends QueryCachedGiftsParams> provideParamModel() {
        return QueryCachedGiftsParams.class;
    }

    @Override
    public final Class<? extends QueryCachedGiftsResult> provideResultModel() {
        return QueryCachedGiftsResult.class;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    /**
     * It is declared below getAccess but is still assigned at construction, so getAccess returns
     * PRIVATE on any constructed instance.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
}
