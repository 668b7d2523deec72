/*
 * Declares the quickBattleBuildConnection bridge method with private access, using
 * QuickBattleParams as its parameter model and QuickBattleResult as its result model. The
 * annotation on name lists six accepted parameter keys and four result keys. The class is
 * abstract, so a subclass supplies the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class QuickBattleBuildMethod extends BaseBridgeMethod6<QuickBattleParams, QuickBattleResult> {
    public static final Map<String, Object> TICKET_INFO = MapsKt.mapOf(new Pair("TicketID", "38748"));

    @BridgeMethodInfo(name = "quickBattleBuildConnection", params = {"actionType", "autoMatchEntrance", "autoMatchScene", "poolID", "scene", "extra"}, results = {"settings", "sessionId", "errorCode", "errorMsg"})
    public final String name = "quickBattleBuildConnection";

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends QuickBattleParams> provideParamModel() {
        return QuickBattleParams.class;
    }

    @Override
    public final Class<? extends QuickBattleResult> provideResultModel() {
        return QuickBattleResult.class;
    }

    /**
     * Field initializers run in textual order during construction, so declaring this after the
     * methods does not change when it is set.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
}
