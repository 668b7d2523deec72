/*
 * Declares the handlePayInfo bridge method, which takes pay info, an order detail page, request
 * ids and a secure dataflow id, and returns a status. Unlike the other cashier bridges here, it
 * reports SECURE access rather than PRIVATE.
 */
package app.ui;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public abstract class HandlePayInfoBridge extends BaseBridgeMethod6<HandlePayInfoParams, StatusResult2> {

    @BridgeMethodInfo(name = "pipo.cashier.handlePayInfo", params = {"payInfo", "orderDetailPage", "payRequestId", "notificationId", "_jsb_secure_dataflow_id"}, results = {"status"})
    public final String name = "pipo.cashier.handlePayInfo";

    public final AccessLevel access = AccessLevel.SECURE;

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    public static final Map<String, Object> TICKET_PARAMS = MapsKt.mapOf(new Pair<>("TicketID", "38926"));
}
