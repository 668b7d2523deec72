/*
 * Base for subscription presenters: its OrderRepository sends responses to onSuccess and its
 * CallbackAdapter14 turns pay errors into onFail, while subclasses supply start, finish and
 * proceed logic.
 */
package app.ui;

public abstract class BaseSubscriptionPresenter<RESPONSE_TYPE> {
    public PaymentContext callbackHandler;
    public final OrderRepository orderRepository = new OrderRepository(this);
    public final CallbackAdapter14 callbackAdapter = new CallbackAdapter14(this);

    public abstract void onFail(String str, String str2, boolean z);

    public abstract void onFinish();

    public abstract void onStart();

    public abstract void onSuccess(RESPONSE_TYPE response_type);

    public abstract boolean shouldProceed(boolean z);

    /**
     * Optional hook with an empty default body, so subclasses that need no preparation need not
     * override it.
     */
    public void onPrepare() {
    }
}
