/*
 * Wire message pairing a list of HeaderCard items with a coupon schema string. Unlike the other
 * messages here, it is built through a builder. PromotionBundleAdapter fills a
 * PromotionBundleBuilder and calls build, which passes the list, the schema and the collected
 * unknown fields to the three-argument constructor.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class PromotionBundle extends Message<PromotionBundle, PromotionBundleBuilder> {
    public static final ProtoAdapter<PromotionBundle> ADAPTER = new PromotionBundleAdapter();
    public String coupon_schema;
    public List<HeaderCard> promotion_items;

    public PromotionBundle(List<HeaderCard> list, String str) {
        // The two-argument form supplies empty unknown fields.
        this(list, str, ByteString.EMPTY);
    }

    public PromotionBundle(List<HeaderCard> list, String str, ByteString byteString) {
        super(ADAPTER, byteString);
        this.promotion_items = ListUtils15.copyOf("promotion_items", list);
        this.coupon_schema = str;
    }

    public PromotionBundle() {
    }

    @Override
    public final PromotionBundleBuilder newBuilder() {
        return null;
    }
}
