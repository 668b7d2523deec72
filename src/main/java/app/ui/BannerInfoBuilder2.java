/*
 * Wire builder whose build ignores any state set on the builder and returns a new
 * IndependentPaymentButtonInfo from its no-argument constructor.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BannerInfoBuilder2 extends Message.Builder<IndependentPaymentButtonInfo, BannerInfoBuilder2> {
    @Override // com.squareup.wire.Message.Builder
    public IndependentPaymentButtonInfo build() {
        return new IndependentPaymentButtonInfo();
    }
}
