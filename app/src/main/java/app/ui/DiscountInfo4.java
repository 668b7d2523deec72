/*
 * Message holding an Icon3 and two strings, each null until decoded; every instance starts with
 * empty unknown fields and uses the shared static DiscountInfoAdapter2.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DiscountInfo4 extends Message<DiscountInfo4, DiscountInfoBuilder> {
    public static final ProtoAdapter<DiscountInfo4> ADAPTER = new DiscountInfoAdapter2();
    public String discount_desc;
    public Icon3 discount_icon;
    public String discount_text;

    @Override
    public DiscountInfoBuilder newBuilder() {
        return null;
    }

    public DiscountInfo4() {
        super(ADAPTER, ByteString.EMPTY);
    }
}
