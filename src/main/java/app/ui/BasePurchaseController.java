/*
 * Base for purchase flows producing RESPONSE_TYPE; its two adapters, built on itself, route
 * subscribe responses to onSuccess and IAP errors to onFail.
 */
package app.ui;

public abstract class BasePurchaseController<RESPONSE_TYPE> {
    public PaymentContext callbackHandler;
    public final SubscribeCallbackAdapter subscribeAdapter = new SubscribeCallbackAdapter(this);
    public final IapCallbackAdapter iapAdapter = new IapCallbackAdapter(this);

    public abstract void onFail(String str, String str2, boolean z);

    public abstract void onSuccess(RESPONSE_TYPE response_type);
}
