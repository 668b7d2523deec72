package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.event.PaymentResultReceivedEvent;

/**
 * Captures PaymentResultReceivedEvent as a Gson type token, since subclassing records the type
 * argument.
 */
public final class PaymentResultReceivedEventToken extends TypeToken<PaymentResultReceivedEvent> {
}
