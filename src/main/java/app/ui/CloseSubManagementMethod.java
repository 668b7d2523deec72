/*
 * Abstract bridge method registered as closeSubManagementPage with PROTECT access. It binds
 * CloseSubPageParams as its input model and CloseSubPageResult as its output model. Subclasses
 * supply the actual handling. The name, access level and model classes are fixed here and cannot
 * be overridden, because the overriding methods are final.
 */
package app.ui;

import X._0Nkk;

import java.util.Map;

import kotlin.Pair;

public abstract class CloseSubManagementMethod extends BaseBridgeMethod6<CloseSubPageParams, CloseSubPageResult> {
    /**
     * Static, so one map is built at class load and shared by every instance.
     */
    public static final Map<String, Object> defaults = _0Nkk.LIZJ(new Pair("TicketID", "35155"));
    /**
     * The listed parameter keys match the two getters declared in CloseSubPageParams.
     */
    @BridgeMethod(params = {"animated", "closeType"}, name = "closeSubManagementPage")
    public final String name = "closeSubManagementPage";
    public final AccessLevel access = AccessLevel.PROTECT;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends CloseSubPageParams> provideParamModel() {
        return CloseSubPageParams.class;
    }

    @Override
    public final Class<? extends CloseSubPageResult> provideResultModel() {
        return CloseSubPageResult.class;
    }
}
