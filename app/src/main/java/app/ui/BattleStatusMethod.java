/*
 * Abstract bridge method for battleStatusQuery. Final overrides fix its name, private access and
 * the param and result model classes, so a subclass can only add the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

abstract public class BattleStatusMethod extends BaseBridgeMethod<BattleStatusParam, BattleStatusResult> {
    public static final Map<String, Object> TICKET_ID = MapUtils.mapOf(new Pair("TicketID", "38749"));
    /**
     * The method annotation is placed on the name field. Its name equals the field value, and its
     * params and results are the keyPaths declared in BattleStatusParam and BattleStatusResult.
     */
    @BridgeMethodInfo(name = "battleStatusQuery", params = {"uidList"}, results = {"displayStatusMap"})
    public final String name = "battleStatusQuery";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final Class<? extends BattleStatusParam> provideParamModel() {
        return BattleStatusParam.class;
    }

    @Override
    public final Class<? extends BattleStatusResult> provideResultModel() {
        return BattleStatusResult.class;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
