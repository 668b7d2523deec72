/*
 * Wire protobuf message for promotion data: four string fields plus a repeated VoucherInfo2 list,
 * sized and decoded by PromotionInfoAdapter3.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PromotionInfo6 extends Message<PromotionInfo6, PromotionInfoBuilder> {
    public static final ProtoAdapter<PromotionInfo6> ADAPTER = new PromotionInfoAdapter3();

    /**
     * Tag 5 in the adapter, although it is declared first here; the string fields stay null when
     * their tags are absent.
     */
    public String title;

    public String order_promotion_cache_key;

    public String platform_discount;

    /**
     * Tag 3 in the adapter; each occurrence appends one decoded VoucherInfo2.
     */
    public List<VoucherInfo2> voucher_selected_info = EmptyListHolder.newList();

    public String coupon_schema;

    public PromotionInfo6() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public PromotionInfoBuilder newBuilder() {
        return null;
    }
}
