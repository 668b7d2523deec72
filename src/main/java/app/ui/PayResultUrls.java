/*
 * Builds the deep link opened after payment, choosing the pay_finish path when the pay-and-bind
 * flow option is on and pay_result otherwise. It then adds the request and notification ids from
 * the CashierKey, with close_pre_pipo_container fixed at "0".
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey;

public final class PayResultUrls {

    public static final int DEFAULT = 0;

    public static String buildPayResultUrl(CashierKey key) {
        String payResultUrl = PayBindFlowOptimizer.isPayAndBindFlowOptEnabled()
                ? "aweme://pipo/cashier/pay_finish"
                : "aweme://pipo/cashier/pay_result";
        // The chosen string is parsed into a Uri, so the query parameters are appended with Uri
        // encoding.
        return UriProtector.parse(payResultUrl)
                .buildUpon()
                .appendQueryParameter("pay_request_id", key.payRequestId)
                .appendQueryParameter("notification_id", key.notificationId)
                .appendQueryParameter("close_pre_pipo_container", "0")
                .build()
                .toString();
    }
}
