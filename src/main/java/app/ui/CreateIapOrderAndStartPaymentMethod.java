/*
 * Declares the abstract bridge method createIAPOrderAndStartPayment, which takes bizId and
 * bizOrderId and answers with orderId and error; subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class CreateIapOrderAndStartPaymentMethod extends BaseBridgeMethod6<CreateIapOrderParams, CreateIapOrderResult> {

    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(
            new Pair<>("TicketID", "32566")
    );

    @BridgeMethodDef(name = "createIAPOrderAndStartPayment", params = {"bizId", "bizOrderId"}, results = {"orderId", "error"})
    public final String name = "createIAPOrderAndStartPayment";

    /**
     * Private access level, returned by getAccess.
     */
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }
}
