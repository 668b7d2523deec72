/*
 * Base bridge method registered under the name gamePartnershipDetailPageData with private access.
 * It declares GamePartnershipParams as its input model and GamePartnershipResult as its output
 * model, and subclasses supply the handling. The annotation on the name field lists the parameter
 * keys type, keyPath, dataType, value, cardID and eventParams, plus the single result key.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseGamePartnershipMethod extends BaseBridgeMethod6<GamePartnershipParams, GamePartnershipResult> {
    public final AccessLevel access;
    @BridgeMethod(name = "gamePartnershipDetailPageData", params = {"type", "keyPath", "dataType", "value", "cardID", "eventParams"}, results = {"result"})
    public final String name;
    public static final Map<String, Object> ticketParams = MapUtils.mapOf(new Pair("TicketID", "32691"));

    public BaseGamePartnershipMethod() {
        this.name = "gamePartnershipDetailPageData";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Class<? extends GamePartnershipParams> provideParamModel() {
        return GamePartnershipParams.class;
    }

    @Override
    public final Class<? extends GamePartnershipResult> provideResultModel() {
        return GamePartnershipResult.class;
    }
}
