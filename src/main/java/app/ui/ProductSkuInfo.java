/*
 * Wire protobuf message for a product SKU with ten nullable fields, which the shared
 * ProductSkuInfoAdapter held in ADAPTER sizes and decodes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ProductSkuInfo extends Message<ProductSkuInfo, SubtitleInfoBuilder> {
    public static final ProtoAdapter<ProductSkuInfo> ADAPTER = new ProductSkuInfoAdapter();
    public Integer biz_type;
    public String gift_discount_text;
    public ImageInfo3 image;
    public Price2 price;
    public String product_id;
    public String product_name;
    public String sale_props_str;
    public Integer sku_amount;
    public String sku_id;
    public Long tier_id;

    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public SubtitleInfoBuilder newTypedBuilder() {
        return null;
    }

    public ProductSkuInfo() {
        // Starts with no unknown fields; ByteString.EMPTY keeps unknownFields non-null for size
        // calculations.
        super(ADAPTER, ByteString.EMPTY);
    }
}
