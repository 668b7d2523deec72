/*
 * Wire builder for PaymentGuaranteeBlock messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaymentGuaranteeBlockBuilder extends Message.Builder<PaymentGuaranteeBlock, PaymentGuaranteeBlockBuilder> {
}
