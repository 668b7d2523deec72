/*
 * Builder type for SkuInfo3; build returns a message with all fields null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SkuInfoBuilder2 extends Message.Builder<SkuInfo3, SkuInfoBuilder2> {
    @Override // com.squareup.wire.Message.Builder
    public SkuInfo3 build() {
        return new SkuInfo3();
    }
}
