/*
 * Wire adapter for SeiLinkedParams using length-delimited encoding. decode reads records until the
 * message ends, appending tag-1 users and keeping any other tag as an unknown field. encode and
 * encodedSize walk the same list and unknown bytes, so the size prefix Wire writes matches the
 * bytes that follow it.
 */
package app.ui;

import com.squareup.wire.internal.Internal;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SeiLinkedParamsAdapter extends ProtoAdapter<SeiLinkedParams> {
    public SeiLinkedParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SeiLinkedParams.class);
    }

    public SeiLinkedParams decode(ProtoReader reader) throws IOException {
        SeiLinkedParamsBuilder builder = new SeiLinkedParamsBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag;
            // The loop runs until nextTag reports the end with -1. Unrecognised tags are decoded
            // raw and kept so they survive a decode and encode round trip.
            while ((tag = reader.nextTag()) != -1) {
                if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                } else {
                    // Each tag-1 record is a whole nested user message, decoded by that type's own
                    // adapter.
                    builder.sei_linked_list.add(LinkMicLinkUser2.ADAPTER.decode(reader));
                }
            }

            reader.endMessage(token);
            return builder.build();
        }
    }

    public void encode(ProtoWriter writer, SeiLinkedParams value) throws IOException {
        LinkMicLinkUser2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sei_linked_list);
        // The unknown bytes go after the list, unchanged.
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(SeiLinkedParams value) {
        return LinkMicLinkUser2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sei_linked_list) + value.unknownFields().size();
    }

    public SeiLinkedParams redact(SeiLinkedParams value) {
        SeiLinkedParamsBuilder builder = value.newBuilder();
        // Each user is replaced with its redacted form, and unknown data is discarded before the
        // copy is built.
        Internal.redactElements(builder.sei_linked_list, LinkMicLinkUser2.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
