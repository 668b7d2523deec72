/*
 * Wire protobuf message with a gift_label string and an Integer gift_type as public mutable
 * fields; it starts empty with no unknown fields, and GiftLabelAdapter sets them while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class GiftLabel extends Message<GiftLabel, GiftLabelBuilder> {
    public static final ProtoAdapter<GiftLabel> ADAPTER = new GiftLabelAdapter();

    public String gift_label;
    public Integer gift_type;

    public GiftLabel() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public GiftLabelBuilder createBuilder() {
        return null;
    }

    // Builders are not supported; always returns null.
    @Override
    public GiftLabelBuilder newBuilder() {
        createBuilder();
        return null;
    }
}
