/*
 * Declares the appendState bridge method: its access level, its name, and the param and result
 * model classes used for the call, leaving handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class AppendStateBridge extends BaseBridgeMethod6<AppendStateParam, EditStateResultWrapper> {

    public final AccessLevel access = AccessLevel.PRIVATE;

    /**
     * The annotation lists the incoming keys flowId and state and the single result key
     * editStateResult.
     */
    @BridgeMethod(
            name = "appendState",
            params = {"flowId", "state"},
            results = "editStateResult"
    )
    public final String name = "appendState";

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends AppendStateParam> provideParamModel() {
        return AppendStateParam.class;
    }

    @Override
    public final Class<? extends EditStateResultWrapper> provideResultModel() {
        return EditStateResultWrapper.class;
    }

    public static final Map<String, Object> DEFAULT_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "36823"));
}
