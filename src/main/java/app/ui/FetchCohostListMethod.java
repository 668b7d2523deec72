/*
 * Describes the fetchCohostList bridge method: its name, its private access level and its
 * parameter and result model classes. Concrete subclasses supply the handling. The annotation on
 * the name field lists four params and four result keys.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class FetchCohostListMethod extends BaseLegacyMethod<FetchCohostListParams, StatusResultModel2> {
    public static final Map<String, Object> ticketParams = MapFactory.mapOf(new Pair<>("TicketID", "37086"));
    /**
     * The four listed params match the key paths declared in FetchCohostListParams.
     */
    @BridgeMethod(name = "fetchCohostList", params = {"scene", "entrance", "rivalSection", "getDisplayStatusMap"}, results = {"errorCode", "errorMsg", "displayStatusMap", "response"})
    public final String name = "fetchCohostList";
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
    public final Class<? extends FetchCohostListParams> provideParamModel() {
        return FetchCohostListParams.class;
    }

    @Override
    public final Class<? extends StatusResultModel2> provideResultModel() {
        return StatusResultModel2.class;
    }
}
