/*
 * Wire builder for PaymentHintBanner messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PaymentHintBannerBuilder extends Message.Builder<PaymentHintBanner, PaymentHintBannerBuilder> {
}
