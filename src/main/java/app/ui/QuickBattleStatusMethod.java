/*
 * Declares the quickBattleStatusQuery bridge method, with private access and AutoMatchParamModel
 * and AutoMatchResultModel as its models. Subclasses supply the handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class QuickBattleStatusMethod extends BaseBridgeMethod6<AutoMatchParamModel, AutoMatchResultModel> {
    /**
     * This method takes no parameters and lists the same five result keys as
     * quickCohostStatusQuery. The two differ only in name and model classes.
     */
    @BridgeMethodSpec(name = "quickBattleStatusQuery", params = "", results = {"isAutoMatchWaitingToConnect",
            "isAutoMatchRequesting", "isAutoMatch", "countdown", "autoMatchEntrance"})
    public final String name = "quickBattleStatusQuery";
    /**
     * getAccess returns this field, so the method is registered with private access.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> ticketParams = MapsKt.mapOf(new Pair<>("TicketID", "38752"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends AutoMatchParamModel> provideParamModel() {
        return AutoMatchParamModel.class;
    }

    @Override
    public final Class<? extends AutoMatchResultModel> provideResultModel() {
        return AutoMatchResultModel.class;
    }
}
