/*
 * Analytics event for fetching subscription entitlement, named
 * livesdk_iap_get_subscription_entitlement. reportEntitlement puts the precheck result and the
 * request's merchant, sub-merchant and target user ids into JSON. It then sends that JSON as a
 * result when the precheck passed, or as a precheck failure otherwise.
 */
package app.ui;

import org.json.JSONObject;

public final class GetSubscriptionEntitlementMethod extends IapEvent {
    public final IAPSubEntitleRequest request;
    public final String eventName;

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    public GetSubscriptionEntitlementMethod(IAPSubEntitleRequest iapSubEntitleRequest) {
        this.request = iapSubEntitleRequest;
        this.eventName = "livesdk_iap_get_subscription_entitlement";
    }

    public final void reportEntitlement(ProductDetail productDetail, IAPSubEntitleRequest iapSubEntitleRequest) {
        try {
            JSONObject jSONObject = new JSONObject();

            jSONObject.put("precheck_result", productDetail.precheckResult);
            jSONObject.put("merchant_id", iapSubEntitleRequest.merchantId);
            jSONObject.put("sub_merchant_id", iapSubEntitleRequest.subMerchantId);
            jSONObject.put("to_user_id", iapSubEntitleRequest.toUserId);

            // A precheck result of 0 counts as passed; any other value, such as 3, goes to
            // reportPrecheckFailure with the same JSON.
            if (productDetail.precheckResult == 0) {
                reportResult(jSONObject);
                return;
            }
            reportPrecheckFailure(productDetail, jSONObject);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged, checked or
        // not.
        throw (T) thrown;
    }
}
