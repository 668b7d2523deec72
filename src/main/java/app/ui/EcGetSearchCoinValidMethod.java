package app.ui;

import java.util.Map;

import X._0Nkk;
import kotlin.Pair;

public abstract class EcGetSearchCoinValidMethod extends BaseBridgeMethod2<EcGetSearchCoinValidParams, EcGetSearchCoinValidResult> {
    @BridgeMethod(name = "ecGetSearchCoinValid", params = {""}, results = {"isValid"})
    public final String name = "ecGetSearchCoinValid";
    public final AccessLevel access = AccessLevel.PRIVATE;
    public static final Map<String, Object> TICKET_ID = _0Nkk.LIZJ(new Pair<>("TicketID", "33168"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
