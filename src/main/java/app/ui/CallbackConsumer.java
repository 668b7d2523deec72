/*
 * Adapts a ResultCallback87 to the ValueAcceptor interface. Each accepted value is cast to
 * BillingResult2 and forwarded together with a ProductLists built from two new empty lists.
 */
package app.ui;

import java.util.ArrayList;

public final class CallbackConsumer implements ValueAcceptor {
    public final ResultCallback87 callback;

    public CallbackConsumer(ResultCallback87 resultCallback87) {
        this.callback = resultCallback87;
    }

    @Override // X.ValueAcceptor
    public final void accept(Object obj) {
        // Any object that is not a BillingResult2 fails here with a ClassCastException before the
        // callback runs.
        BillingResult2 billingResult2 = (BillingResult2) obj;
        ProductLists productLists = new ProductLists(new ArrayList(), new ArrayList());
        this.callback.onResult(billingResult2, productLists);
    }
}
