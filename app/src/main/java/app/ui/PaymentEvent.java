/*
 * Immutable event-bus message that carries payment info and payment methods data to subscribers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PaymentEvent implements IEvent {

    public final PaymentInfo paymentInfo;

    public final PaymentMethodsData methodsData;

    public PaymentEvent(PaymentInfo paymentInfo, PaymentMethodsData methodsData) {
        this.paymentInfo = paymentInfo;
        this.methodsData = methodsData;
    }

    /**
     * Posts this event through EventBus2 and returns it, so calls can be chained.
     */
    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    /**
     * Works like post but goes through EventBus2.postSticky; it also returns this for chaining.
     */
    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
