/*
 * Builder type named in AccountBinding's Message generics and used as the return type of its
 * newBuilder.
 */
package app.ui;

import com.squareup.wire.Message;

public final class AccountBindingBuilder extends Message.Builder<AccountBinding, AccountBindingBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public AccountBinding build() {
        return null;
    }
}
