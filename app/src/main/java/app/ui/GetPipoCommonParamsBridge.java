/*
 * Declares the getPipoCommonParams bridge method, which takes no params (the annotation lists an
 * empty string) and returns a single paramsString result. GetPipoCommonParamsHandler extends it
 * and fills that result.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class GetPipoCommonParamsBridge extends BaseBridgeMethod6<EmptyParamModel2, ParamsStringResult> {

    @BridgeMethodInfo(name = "pipo.cashier.getPipoCommonParams", params = "", results = {"paramsString"})
    public final String name = "pipo.cashier.getPipoCommonParams";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "34834"));
}
