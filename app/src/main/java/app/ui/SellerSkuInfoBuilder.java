/*
 * Builder type for SellerSkuInfo; build returns a new message with null fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SellerSkuInfoBuilder extends Message.Builder<SellerSkuInfo, SellerSkuInfoBuilder> {
    @Override // com.squareup.wire.Message.Builder
    public SellerSkuInfo build() {
        return new SellerSkuInfo();
    }
}
