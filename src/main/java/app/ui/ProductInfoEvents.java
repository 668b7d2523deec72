/*
 * Sends the start and result tracking events for a product-information query, tagging both with
 * merchant, channel SDK version, payment method, request ID and whether the query is for common
 * SKUs.
 */
package app.ui;

import java.util.List;

public final class ProductInfoEvents {
    public static final int DEFAULT_CODE = 0;

    public static void reportProductInfoStart(String str, List list, String str2, ChannelType5 channelType5, boolean z) {
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_iap_get_product_information_start");
        event.putValue(str, "merchant_id");
        event.putValue(IapSdkInfo.channelSdkVersion, "channel_sdk_version");
        event.putValue(channelType5, "payment_method");
        event.putValue(list, "product_ids");
        event.putValue(str2, "request_id");
        event.putValue(Boolean.valueOf(z), "is_common_sku");
        event.send();
    }

    /**
     * A non-null error code marks the query failed and null marks it successful; result product
     * IDs are logged only when the list is given.
     */
    public static void reportProductInfoResult(String str, long j, List list, List list2, Integer num, String str2, String str3, ChannelType5 channelType5, boolean z) {
        String str4;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_iap_get_product_information_result");
        event.putValue(str, "merchant_id");
        event.putValue(IapSdkInfo.channelSdkVersion, "channel_sdk_version");
        event.putValue(Long.valueOf(j), "time_consuming");
        event.putValue(list, "requested_product_ids");
        event.putValue(channelType5, "payment_method");
        event.putValue(str3, "request_id");
        if (list2 != null) {
            event.putValue(list2, "result_product_ids");
        }
        if (num != null) {
            event.putValue(num, "iap_error_code");
            // A null message is logged as empty, so iap_error_message is always present next to an
            // error code.
            if (str2 == null) {
                str4 = "";
            } else {
                str4 = str2;
            }
            event.putValue(str4, "iap_error_message");
        }
        if (num == null) {
            // is_success depends only on whether an error code was passed, not on the result list.
            event.putValue(Boolean.TRUE, "is_success");
        } else {
            event.putValue(Boolean.FALSE, "is_success");
        }
        event.putValue(Boolean.valueOf(z), "is_common_sku");
        event.send();
    }
}
