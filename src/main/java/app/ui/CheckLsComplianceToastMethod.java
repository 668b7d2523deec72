/*
 * Abstract bridge method registered as checkLsComplianceToast with private access, taking
 * ToastParams2 and producing ToastResultModel; subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

import X._0Nkk;

public abstract class CheckLsComplianceToastMethod extends BaseBridgeMethod<ToastParams2,
        ToastResultModel> {

    /**
     * Built once at class load by passing a single TicketID pair to _0Nkk.LIZJ, and shared by
     * every instance.
     */
    public static final Map<String, Object> ticketParams;

    @BridgeMethod(name =
            "checkLsComplianceToast"
            , params = {"scene", "mobParams"}, results = "result")
    public final String name = "checkLsComplianceToast";

    public final AccessLevel access = AccessLevel.PRIVATE;

    public CheckLsComplianceToastMethod() {
    }


    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    static {
        ticketParams = _0Nkk.LIZJ(new Pair<>("TicketID", "34348"));
    }
}
