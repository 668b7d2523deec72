/*
 * Declares the insertState bridge method: its name, its private access level, and the StateContext
 * param model and InsertStateResult result model. The params listed are prevStateIds, nextStateId
 * and state, and the result key is editStateResult. The class is abstract, and InsertStateHandler
 * supplies handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class InsertStateBridge
        extends BaseBridgeMethod6<StateContext, InsertStateResult> {

    public static final Map<String, Object> TICKET_ID_PARAMS =
            MapFactory.of(new Pair<>("TicketID", "36824"));

    @BridgeMethodInfo(name = "insertState", params = {"prevStateIds", "nextStateId", "state"}, results = "editStateResult")
    public final String name = "insertState";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends StateContext> provideParamModel() {
        return StateContext.class;
    }

    @Override
    public final Class<? extends InsertStateResult> provideResultModel() {
        return InsertStateResult.class;
    }

}
