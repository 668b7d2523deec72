/*
 * Wire message with two string fields, a discount text and a threshold text, decoded by
 * DiscountTextAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DiscountText extends Message<DiscountText, DiscountTextBuilder> {
    public static final ProtoAdapter<DiscountText> ADAPTER = new DiscountTextAdapter();

    public String discount_text;

    public String threshold_text;

    /**
     * Starts with both strings null and the empty ByteString as its unknown-field bytes.
     */
    public DiscountText() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public DiscountTextBuilder newBuilder() {
        return null;
    }
}
