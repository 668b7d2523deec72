/*
 * Abstract bridge method registered as ecSearchPrefetchResultData. It takes schema and scene and
 * declares code and msg as results. It fixes its name and private access, and subclasses supply
 * the rest.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class EcSearchPrefetchResultMethod extends BaseBridgeMethodKt<EcSearchPrefetchParams, Object> {

    public static final Map<String, Object> defaultParams = MapFactory.mapOf(new Pair<>("TicketID", "35434"));

    @BridgeMethodDef(name = "ecSearchPrefetchResultData", params = {"schema", "scene"}, results = {"code", "msg"})
    public final String name = "ecSearchPrefetchResultData";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
