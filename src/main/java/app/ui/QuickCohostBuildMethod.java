/*
 * Declares the quickCohostBuildConnection bridge method with private access, using
 * AutoMatchParamModel2 as its parameter model and InteractResultModel as its result model. The
 * annotation accepts the same six parameter keys as the quick-battle method, listed in a different
 * order, and returns settings, sessionId, errorCode and errorMsg. The class is abstract, so a
 * subclass supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class QuickCohostBuildMethod extends BaseBridgeMethod6<AutoMatchParamModel2, InteractResultModel> {
    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair("TicketID", "38547"));

    @BridgeMethodInfo(name = "quickCohostBuildConnection", params = {"actionType", "scene", "autoMatchEntrance", "extra", "poolID", "autoMatchScene"}, results = {"settings", "sessionId", "errorCode", "errorMsg"})
    public final String name = "quickCohostBuildConnection";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends AutoMatchParamModel2> provideParamModel() {
        return AutoMatchParamModel2.class;
    }

    @Override
    public final Class<? extends InteractResultModel> provideResultModel() {
        return InteractResultModel.class;
    }

    /**
     * Field initializers run in textual order during construction, so placing this after the
     * methods does not change when it is assigned.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
}
