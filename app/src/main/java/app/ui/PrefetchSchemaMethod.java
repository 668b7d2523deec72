/*
 * Abstract bridge method for prefetchSchema. Final overrides fix its name, private access and the
 * param and result model classes, leaving only the handling to a subclass.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class PrefetchSchemaMethod extends BaseBridgeMethod<PrefetchSchemaParam, PrefetchSchemaResult> {

    public static final Map<String, Object> TICKET_ID = MapUtils.mapOf(new Pair("TicketID", "32719"));

    /**
     * The one param, schema, is optional in PrefetchSchemaParam, and no results are listed,
     * matching the empty PrefetchSchemaResult.
     */
    @BridgeMethodInfo(name = "prefetchSchema", params = {"schema"})
    public final String name = "prefetchSchema";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends PrefetchSchemaParam> provideParamModel() {
        return PrefetchSchemaParam.class;
    }

    @Override
    public final Class<? extends PrefetchSchemaResult> provideResultModel() {
        return PrefetchSchemaResult.class;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

}
