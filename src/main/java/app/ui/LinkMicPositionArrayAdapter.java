/*
 * Converts LinkMicPositionArray to and from protobuf. encode writes each list entry as a separate
 * tag 1 field through the element adapter's repeated form, then the unknown fields. decode appends
 * one entry for each tag 1. encodedSize must agree with encode for the length prefix to be right,
 * and reader or writer failures surface as IOException.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicPositionArrayAdapter extends ProtoAdapter<LinkMicPositionArray> {
    public LinkMicPositionArrayAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicPositionArray.class);
    }

    @Override
    public final int encodedSize(LinkMicPositionArray value) {
        return LinkMicPosition2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.link_mic_position_array) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, LinkMicPositionArray value) throws IOException {
        LinkMicPosition2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.link_mic_position_array);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final LinkMicPositionArray decode(ProtoReader reader) throws IOException {
        LinkMicPositionArrayBuilder builder = new LinkMicPositionArrayBuilder();
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int tag = nextTag;
            if (nextTag != -1) {
                switch (tag) {
                    case 1:
                        // Each tag 1 appends, so wire order is kept and entries spread across
                        // repeated tags accumulate.
                        builder.link_mic_position_array.add(LinkMicPosition2.ADAPTER.decode(reader));
                        break;
                    default:
                        // Other tags are kept as unknown fields in their original encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            } else {
                reader.endMessage(token);
                return builder.build();
            }
        }
    }

    @Override
    public final LinkMicPositionArray redact(LinkMicPositionArray value) {
        LinkMicPositionArrayBuilder builder = value.newBuilder();
        // The entry list is passed with the element adapter to ListUtils15.redactElements, and
        // then the message's own unknown fields are cleared.
        ListUtils15.redactElements(builder.link_mic_position_array, LinkMicPosition2.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
