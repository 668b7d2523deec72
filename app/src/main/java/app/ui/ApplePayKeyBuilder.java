/*
 * Builder type that Wire's Message generic signature requires for ApplePayKeyMessage.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ApplePayKeyBuilder extends Message.Builder<ApplePayKeyMessage, ApplePayKeyBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public ApplePayKeyMessage build() {
        return null;
    }
}
