/*
 * Wire protobuf message for one cart SKU, holding IDs, a count, a selected flag and a real price,
 * all nullable. ADAPTER sizes and decodes it, and newBuilder returns whatever createBuilder
 * returns.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class CartSkuInfo extends Message<CartSkuInfo, CartSkuInfoBuilder> {
    public String product_id;
    public String seller_id;
    public Integer sku_count;
    public String sku_id;
    public PriceInfo3 sku_real_price_val;
    public Boolean sku_selected;
    public static final ProtoAdapter<CartSkuInfo> ADAPTER = new CartSkuInfoAdapter();

    public CartSkuInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        return createBuilder();
    }

    public CartSkuInfoBuilder createBuilder() {
        return null;
    }
}
