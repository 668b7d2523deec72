/*
 * Describes a bridge method called appendSingleStateBranch with private access, taking a
 * ParallelStateParam and returning an EditBranchResponse. The class is abstract and its getters
 * are final, so a subclass supplies the handling but cannot change the name, access level or
 * models.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class AppendSingleStateBranchMethod extends BaseBridgeMethod6<ParallelStateParam, EditBranchResponse> {
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "36829"));
    /**
     * The annotation's name matches the name field below.
     */
    @BridgeMethodInfo(
            name = "appendSingleStateBranch",
            params = {"parallelStateId", "state"},
            results = {"editBranchResult"}
    )
    public final String name = "appendSingleStateBranch";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final Class<? extends ParallelStateParam> provideParamModel() {
        return ParallelStateParam.class;
    }

    @Override
    public final Class<? extends EditBranchResponse> provideResultModel() {
        return EditBranchResponse.class;
    }
}
