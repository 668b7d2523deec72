/*
 * Builder whose build() returns a fresh ApplePayAgreement with every field null, as it sets none.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ApplePayAgreementBuilder extends Message.Builder<ApplePayAgreement, ApplePayAgreementBuilder> {
    @Override
    public ApplePayAgreement build() {
        return new ApplePayAgreement();
    }
}
