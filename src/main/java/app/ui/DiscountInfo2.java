/*
 * Wire protobuf message bundling an ExceptionInfo, a TextStyle3 and a String title under
 * discount-named fields. Each field is public, starts null and is read or written by the static
 * ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DiscountInfo2 extends Message<DiscountInfo2, DiscountInfo2Builder> {
    public static final ProtoAdapter<DiscountInfo2> ADAPTER = new DiscountInfoAdapter();
    public ExceptionInfo discount_info;
    public TextStyle3 discount_text;
    public String discount_title;

    public DiscountInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final DiscountInfo2Builder newTypedBuilder() {
        return null;
    }
}
