/*
 * Wire message with product, seller and SKU ID strings. SkuSellerInfoAdapter reads tag 1 as
 * product_id, tag 2 as sku_id and tag 3 as seller_id.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SkuSellerInfo extends Message<SkuSellerInfo, SkuSellerInfoBuilder> {
    public static final ProtoAdapter<SkuSellerInfo> ADAPTER = new SkuSellerInfoAdapter();
    public String product_id;
    /**
     * seller_id is tag 3 in this message, the same tag it has in SellerSkuInfo and SkuInfo3.
     */
    public String seller_id;
    public String sku_id;

    public SkuSellerInfoBuilder typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public SkuSellerInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
