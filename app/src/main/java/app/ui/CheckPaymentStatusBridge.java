/*
 * Declares the checkPaymentStatus bridge method. Its annotation lists the call's params and
 * results, which match the key paths in CheckPaymentStatusParams and PaymentStatusResult. getName
 * and getAccess report the fixed name and private access, and handling is left to subclasses.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class CheckPaymentStatusBridge extends BaseBridgeMethod6<CheckPaymentStatusParams, PaymentStatusResult> {

    @BridgeMethodInfo(name = "pipo.cashier.checkPaymentStatus", params = {"payRequestId", "notificationId"}, results = {"status", "paymentInfo"})
    public final String name = "pipo.cashier.checkPaymentStatus";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "38925"));
}
