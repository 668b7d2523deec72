/*
 * Wire message with three ID strings: product, seller and SKU. SellerSkuInfoAdapter maps tag 1 to
 * sku_id, tag 2 to product_id and tag 3 to seller_id.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class SellerSkuInfo extends Message<SellerSkuInfo, SellerSkuInfoBuilder> {
    public static final ProtoAdapter<SellerSkuInfo> ADAPTER = new SellerSkuInfoAdapter();
    /**
     * Here product_id is tag 2, unlike SkuInfo3 and SkuSellerInfo, where it is tag 1.
     */
    public String product_id;
    public String seller_id;
    public String sku_id;

    public SellerSkuInfoBuilder typedBuilder() {
        return null;
    }

    @Override
    public Builder newBuilder() {
        typedBuilder();
        return null;
    }

    public SellerSkuInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
