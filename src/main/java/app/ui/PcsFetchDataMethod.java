/*
 * Abstract bridge method registered as pcsFetchData. It fixes the method name, the private access
 * level, and the parameter and result model classes, and subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PcsFetchDataMethod extends BaseBridgeMethod<FetchDataParams, XBaseResultModelMarker> {
    /**
     * Shared default parameter map with a single entry, built once when the class loads.
     */
    public static final Map<String, Object> defaultParams = MapUtils.mapOf(new Pair<>("TicketID", "37101"));
    /**
     * The annotation lists the same five keys that FetchDataParams exposes through its getters.
     */
    @BridgeMethod(name = "pcsFetchData", params = {"path", "parameters", "cacheDuration", "isOneTimeCache", "forceFetch"})
    public final String name = "pcsFetchData";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends FetchDataParams> provideParamModel() {
        return FetchDataParams.class;
    }

    @Override
    public final Class<? extends XBaseResultModelMarker> provideResultModel() {
        return XBaseResultModelMarker.class;
    }
}
