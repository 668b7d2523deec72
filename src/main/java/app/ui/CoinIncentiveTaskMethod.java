/*
 * Descriptor for the getCoinIncentiveTaskParams bridge method. It ties the DayEndRecordParams
 * input model to the CoinIncentiveTaskResult output model, and its getters report a fixed name and
 * a private access level. The class is abstract, so subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CoinIncentiveTaskMethod
        extends BaseBridgeMethod6<DayEndRecordParams, CoinIncentiveTaskResult> {
    /**
     * Shared default map with a single TicketID entry.
     */
    public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "33941"));
    /**
     * getName and getAccess return these fixed fields; the annotation lists the parameter keys and
     * result keys.
     */
    @BridgeMethodSpec(name = "getCoinIncentiveTaskParams", params = {"type", "dayEndTime"}, results = {"dailyWatchLiveDuration",
            "liveState", "timeDiff"})
    public final String name = "getCoinIncentiveTaskParams";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends DayEndRecordParams> provideParamModel() {
        return DayEndRecordParams.class;
    }

    @Override
    public final Class<? extends CoinIncentiveTaskResult> provideResultModel() {
        return CoinIncentiveTaskResult.class;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
