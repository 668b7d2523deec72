/*
 * Declares the newRootFlow bridge method: it takes the key-less NewRootFlowParams model, returns
 * RootFlowResult under rootFlow, and reports private access. The class is abstract, so a concrete
 * subclass supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class NewRootFlowBridge
        extends BaseBridgeMethod6<NewRootFlowParams, RootFlowResult> {

    public static final Map<String, Object> TICKET_ID_PARAMS =
            MapFactory.of(new Pair<>("TicketID", "36768"));

    /**
     * params is an empty string, matching a param model that declares no keys.
     */
    @BridgeMethodInfo(name = "newRootFlow", params = "", results = "rootFlow")
    public final String name = "newRootFlow";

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
    public final Class<? extends NewRootFlowParams> provideParamModel() {
        return NewRootFlowParams.class;
    }

    @Override
    public final Class<? extends RootFlowResult> provideResultModel() {
        return RootFlowResult.class;
    }

}
