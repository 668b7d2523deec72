/*
 * Wire message for a labelled value: an integer label type, a value string, and a nested
 * ShippingInfo2 of label parameters. The LabelInfoAdapter3 stored in ADAPTER handles decoding, and
 * each field stays null until it is assigned.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class LabelValueInfo extends Message<LabelValueInfo, LabelValueInfoBuilder> {
    public static final ProtoAdapter<LabelValueInfo> ADAPTER = new LabelInfoAdapter3();
    public ShippingInfo2 label_params;
    public Integer label_type;
    public String value;

    public LabelValueInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Builders are not supported; always returns null.
    public LabelValueInfoBuilder newTypedBuilder() {
        return null;
    }

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }
}
