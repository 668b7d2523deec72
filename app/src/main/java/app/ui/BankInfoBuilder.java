/*
 * Builder type for BankInfo; build returns a new message whose fields are all null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class BankInfoBuilder extends Message.Builder<BankInfo, BankInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public BankInfo build() {
        return new BankInfo();
    }
}
