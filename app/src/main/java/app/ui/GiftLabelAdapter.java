/*
 * Decodes GiftLabel from protobuf bytes and computes its encoded size; tag 1 is the int32
 * gift_type and tag 2 the string gift_label, the reverse of the field declaration order.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GiftLabelAdapter extends ProtoAdapter {
    public GiftLabelAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GiftLabel.class);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        GiftLabel label = new GiftLabel();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                // -1 from nextTag marks the end of this message; a repeated tag overwrites the
                // earlier value.
                break;
            }

            switch (tag) {
                case 1:
                    label.gift_type = ProtoAdapter.INT32.decode(reader);
                    break;
                case 2:
                    label.gift_label = ProtoAdapter.STRING.decode(reader);
                    break;
                default:
                    // Unrecognised tags are consumed by the raw adapter for their wire encoding so
                    // the reader stays aligned; their values are dropped.
                    reader.peekFieldEncoding().rawProtoAdapter().decode(reader);
                    break;
            }
        }

        reader.endMessage(token);
        return label;
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) {
        // Encoding is a no-op.
    }

    @Override
    public final int encodedSize(Object value) {
        GiftLabel label = (GiftLabel) value;
        // Null fields count as 0 bytes; gift_type 3 and gift_label "ab" give 2 + 4 = 6.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, label.gift_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, label.gift_label)
                + label.unknownFields().size();
    }
}
