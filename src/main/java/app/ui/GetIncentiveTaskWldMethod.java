/*
 * Declares the getIncentiveTaskWLD bridge method with private access, no params and a
 * task_watch_live_duration_map result, returning IncentiveTaskWldParam and IncentiveTaskWldResult
 * from provideParamModel and provideResultModel. It also keeps a static single-entry default param
 * map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class GetIncentiveTaskWldMethod extends BaseBridgeMethod6<IncentiveTaskWldParam, IncentiveTaskWldResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapHelpers.mapOf(new Pair<>("TicketID", "40743"));
    /**
     * The empty params string matches IncentiveTaskWldParam, which declares no getters; getName
     * returns this same name.
     */
    @BridgeMethod(
            name = "getIncentiveTaskWLD",
            params = "",
            results = "task_watch_live_duration_map"
    )
    public final String name = "getIncentiveTaskWLD";
    public final BridgeAccess access = BridgeAccess.PRIVATE;

    @Override
    public final Class<? extends IncentiveTaskWldResult> provideResultModel() {
        return IncentiveTaskWldResult.class;
    }

    @Override
    public final Class<? extends IncentiveTaskWldParam> provideParamModel() {
        return IncentiveTaskWldParam.class;
    }

    @Override
    public final BridgeAccess getAccess() { return access; }

    @Override
    public final String getName() { return name; }
}
