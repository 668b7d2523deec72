/*
 * Abstract bridge method base registered as newParallelState with private access, binding
 * NewParallelStateParams as input and NewParallelStateResult as output. The name and access are
 * fixed in the constructor and returned unchanged by their getters; nothing in this class handles
 * a call itself.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class NewParallelStateMethod extends BaseBridgeMethod6<NewParallelStateParams, NewParallelStateResult> {
    /**
     * Built once at class load, holding a single TicketID entry.
     */
    public static final Map<String, Object> ticketParams = MapFactory.mapOf(new Pair<>("TicketID", "36821"));
    @BridgeMethod(name = "newParallelState", params = {"comment", "tips"}, results = "state")
    public final String name;
    public final BridgeAccess access;

    public NewParallelStateMethod() {
        this.name = "newParallelState";
        this.access = BridgeAccess.PRIVATE;
    }

    @Override
    public final BridgeAccess getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends NewParallelStateParams> provideParamModel() {
        return NewParallelStateParams.class;
    }

    @Override
    public final Class<? extends NewParallelStateResult> provideResultModel() {
        return NewParallelStateResult.class;
    }
}
