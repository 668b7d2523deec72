/*
 * A Wire message with one nullable boolean, is_brand. It is serialised through the shared
 * BrandFlagAdapter and is constructed with no unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BrandFlagMessage extends Message<BrandFlagMessage, BrandFlagMessageBuilder> {
    public static final ProtoAdapter<BrandFlagMessage> ADAPTER = new BrandFlagAdapter();

    /**
     * Stays null until field 1 is decoded into it.
     */
    public Boolean is_brand;

    public BrandFlagMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public final BrandFlagMessageBuilder newTypedBuilder() {
        return null;
    }
}
