/*
 * Wire protobuf message describing a promotion activity: seller, activity and voucher IDs, a
 * threshold difference, template strings, an add-on product, and lists of pinned products, related
 * products and cart SKUs. PromotionActivityInfoAdapter decodes it and computes its size.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PromotionActivityInfo extends Message<PromotionActivityInfo, PromotionActivityInfoBuilder> {
    public String activity_id;
    public SkuItem2 addon_product_info;
    public String da_info;
    public Integer fulfillment_type;
    public String promotion_template;
    public String related_product_ids_str;
    public String seller_id;
    public String theme_based_params;
    public String threshold_diff;
    public String voucher_id;
    public String voucher_type_id;
    /**
     * The repeated fields start as mutable lists because the adapter's decode appends to them one
     * element per tag and never assigns them.
     */
    public List<String> pinup_product_ids = ListUtils15.newMutableList();
    public List<String> related_product_ids = ListUtils15.newMutableList();
    public List<CartSkuInfo> cart_sku_info_list = ListUtils15.newMutableList();
    public static final ProtoAdapter<PromotionActivityInfo> ADAPTER = new PromotionActivityInfoAdapter();

    public PromotionActivityInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Message.Builder newBuilder() {
        return createBuilder();
    }

    public PromotionActivityInfoBuilder createBuilder() {
        return null;
    }
}
