/*
 * Contract for the payment layer used by UI code. It covers starting subscriptions, handling
 * orders and redirects, opening external pages, querying products and statuses, reporting purchase
 * events and registering listeners. queryPaymentTag and checkStatus return a bare Object and take
 * a continuation-typed parameter last.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public interface PayBridge {
    void handleOrder(ParamsCallback3 paramsCallback3, IapSubPreCheckParam iapSubPreCheckParam);

    void handleRedirect(ExternalPage externalPage, Context context);

    /**
     * Marked with PayEntry. It takes the activity, a subscribe marker, a result callback and a
     * free-form map of extra parameters.
     */
    @PayEntry
    void startSubscribe(Activity activity, SubscribeMarker2 subscribeMarker2, PayCallbackImpl payCallbackImpl, HashMap<String, Object> hashMap);

    Object queryPaymentTag(PayPayload payPayload, CoroutineCallback<? super BaseWrapper<PaymentTag>> continuation);

    Object checkStatus(String str, String str2, CoroutineCallback<? super Boolean> continuation);

    /**
     * Declares JSONException, so callers must handle a failure while building the page's JSON
     * data.
     */
    void openPage(Activity activity, String str, ExternalLinkResultCallback externalLinkResultCallback) throws JSONException;

    void onAction(IapRequest iapRequest, ProductQuery2 productQuery2);

    void showSheet(Activity activity, EventParams24 eventParams24, ResultCallback80 resultCallback80);

    void startFlow(Context context, EnvCheckCallback envCheckCallback, String str);

    String getBillingCountryCode();

    void onResult(ProductQuery2 productQuery2, NonFanPurchaseCallback nonFanPurchaseCallback);

    void onState(ProductQuery2 productQuery2, ProductDetailsListener2 productDetailsListener2);

    void registerCallback(PayCallback payCallback);

    void reportEvent(Context context, PurchaseResult purchaseResult, String str, JSONObject jSONObject);

    void setListener(EclUploadCallback eclUploadCallback);

    void triggerInAppMessages(Activity activity, String str);
}
