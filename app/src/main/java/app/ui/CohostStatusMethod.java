/*
 * Abstract bridge method for cohostStatusQuery. Final overrides fix its name, private access and
 * model classes, and CohostStatusHandler subclasses it to fill the result.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class CohostStatusMethod extends BaseBridgeMethod<CohostStatusParam, CohostStatusResult> {
    public static final Map<String, Object> TICKET_ID = MapUtils.mapOf(new Pair("TicketID", "37123"));
    /**
     * The annotation sits on the name field and matches its value. The uidList and
     * displayStatusMap keys line up with CohostStatusParam and CohostStatusResult.
     */
    @BridgeMethodInfo(name = "cohostStatusQuery", params = {"uidList"}, results = {"displayStatusMap"})
    public final String name = "cohostStatusQuery";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends CohostStatusParam> provideParamModel() {
        return CohostStatusParam.class;
    }

    @Override
    public final Class<? extends CohostStatusResult> provideResultModel() {
        return CohostStatusResult.class;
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
