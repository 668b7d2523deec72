/*
 * Action that notifies its listener of a purchase token and passes the order through unchanged.
 */
package app.ui;

public final class PurchaseTokenStoreAction implements Action {
    public final PurchaseTokenListener listener;

    public PurchaseTokenStoreAction(PurchaseTokenListener purchaseTokenListener) {
        this.listener = purchaseTokenListener;
    }

    @Override
    public String getName() {
        return "tooling_store_purchase_token";
    }

    @Override
    public Object perform(Object obj, CoroutineContinuation continuation) {
        // An input that is not an IapOrder fails here with ClassCastException before the listener
        // is called.
        IapOrder iapOrder = (IapOrder) obj;
        listener.onPurchaseToken();
        return iapOrder;
    }
}
