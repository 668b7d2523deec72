/*
 * Builder type for SkuSellerInfo; build returns a new, empty message.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SkuSellerInfoBuilder extends Message.Builder<SkuSellerInfo, SkuSellerInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public SkuSellerInfo build() {
        return new SkuSellerInfo();
    }
}
