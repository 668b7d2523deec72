/*
 * Abstract bridge method descriptor named pipo.probe.cache with private access, typed on the probe
 * cache param and result models; subclasses provide the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ProbeCacheMethod extends BaseBridgeMethod<ProbeCacheParamModel, ProbeCacheResultModel> {
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair("TicketID", "39509"));
    /**
     * Takes one input key, params, and returns one output key, result.
     */
    @BridgeMethodInfo(name = "pipo.probe.cache", params = "params", results = "result")
    public final String name = "pipo.probe.cache";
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
