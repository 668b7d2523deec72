/*
 * Base bridge method revenueTaskInfo. It accepts type, sceneType, taskType, enterFrom and
 * requestPage and returns taskData. It fixes the name, the PRIVATE access level and the
 * RevenueTaskInfoParams and RevenueTaskInfoResult model classes, and leaves handling to
 * subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class RevenueTaskInfoMethod extends BaseBridgeMethod<RevenueTaskInfoParams, RevenueTaskInfoResult> {
    /**
     * A single-entry static TICKET_INFO map; none of the methods below reads it.
     */
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "38082"));
    @BridgeMethod(name = "revenueTaskInfo", params = {"type", "sceneType", "taskType", "enterFrom", "requestPage"}, results = "taskData")
    public final String name = "revenueTaskInfo";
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
    public final Class<? extends RevenueTaskInfoParams> provideParamModel() {
        return RevenueTaskInfoParams.class;
    }

    @Override
    public final Class<? extends RevenueTaskInfoResult> provideResultModel() {
        return RevenueTaskInfoResult.class;
    }
}
