/*
 * Wire message for a promotion banner, decoded by PromotionBannerAdapter. It holds text, schema
 * and log strings, three ImageInfo3 images, two int64 values, an int32 type and two repeated
 * lists. Scalar and nested fields start null, while the constructor creates both lists so decode
 * can append to them directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PromotionBanner3 extends Message<PromotionBanner3, PromotionBannerBuilder> {
    public static final ProtoAdapter<PromotionBanner3> ADAPTER = new PromotionBannerAdapter();
    public ImageInfo3 bg_img;
    public ImageInfo3 dark_icon;
    public String desc;
    public String gift_discount_text;
    public ImageInfo3 left_icon;
    public List<String> master_item_ids;
    public String log_extra;

    public Long position_type;
    public String schema;
    public List<ProductSkuInfo> seller_gifts;
    public Long text_color;
    public Integer type;

    public PromotionBanner3() {
        super(ADAPTER, ByteString.EMPTY);
        // Both lists must exist before decode runs, because tags 5 and 6 call add on them with no
        // null check.
        this.seller_gifts = ListUtils15.newMutableList();
        this.master_item_ids = ListUtils15.newMutableList();
    }

    public final PromotionBannerBuilder createBuilder() {
        return null;
    }

    @Override
    public final Message.Builder newBuilder() {
        createBuilder();
        return null;
    }
}
