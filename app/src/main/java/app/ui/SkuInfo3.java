/*
 * Wire message with product, seller and SKU ID strings. SkuInfoAdapter3 fills them from tags 1
 * (product_id), 2 (sku_id) and 3 (seller_id).
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SkuInfo3 extends Message<SkuInfo3, SkuInfoBuilder2> {
    public static final ProtoAdapter<SkuInfo3> ADAPTER = new SkuInfoAdapter3();
    public String product_id;
    public String seller_id;
    public String sku_id;

    public SkuInfoBuilder2 typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public SkuInfo3() {
        // The unknown-field bytes are fixed as empty for every instance.
        super(ADAPTER, ByteString.EMPTY);
    }
}
