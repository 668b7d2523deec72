/*
 * Encodes and decodes LinkMicInteractSession2 in protobuf wire format. decode reads tags in a loop
 * until the reader reports the end of the message. It routes tags 1 to 3 to builder fields and
 * keeps every other tag as an unknown field. encode writes tags 1, 2 and 3 in that order and then
 * the unknown bytes, and encodedSize adds up the same parts so both stay in step.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class LinkMicInteractSessionAdapter extends ProtoAdapter<LinkMicInteractSession2> {
    public LinkMicInteractSessionAdapter() {
        // LENGTH_DELIMITED because the message is nested inside other messages as a
        // length-prefixed field.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicInteractSession2.class);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public LinkMicInteractSession2 decode(ProtoReader reader) throws IOException {
        LinkMicSessionBuilder builder = new LinkMicSessionBuilder();
        // The token from beginMessage must be passed back to endMessage so the reader can check
        // that decoding stopped at this message's boundary.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once the message's bytes are used up; that is the only exit from
            // the loop.
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        if (nextTag != 3) {
                            // Unrecognised tags are decoded with the raw adapter for their wire
                            // encoding and stored, so their bytes survive a decode and encode
                            // round trip.
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            // If a tag repeats in the input, the later value overwrites the
                            // earlier one.
                            builder.isAudio = ProtoAdapter.BOOL.decode(reader);
                        }
                    } else {
                        builder.streamId = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    builder.strUid = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                reader.endMessage(token);
                // Required-field checks happen in build, so input missing tag 1 or 3 fails here
                // rather than yielding a partial message.
                return builder.build();
            }
        }
    }

    @Override
    public int encodedSize(LinkMicInteractSession2 linkMicInteractSession) {
        // Must total exactly the bytes encode writes; a null stream_id contributes 0 because the
        // Wire STRING adapter writes nothing for a null value.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, linkMicInteractSession.str_uid) + ProtoAdapter.STRING.encodedSizeWithTag(2, linkMicInteractSession.stream_id) + ProtoAdapter.BOOL.encodedSizeWithTag(3, linkMicInteractSession.is_audio) + linkMicInteractSession.unknownFields().size();
    }

    @Override
    public LinkMicInteractSession2 redact(LinkMicInteractSession2 origin) {
        LinkMicSessionBuilder newBuilder = origin.newBuilder();
        // Only the unknown fields are dropped; the three known fields are kept as they are.
        newBuilder.clearUnknownFields();
        return newBuilder.build();
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter writer, LinkMicInteractSession2 value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.str_uid);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stream_id);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_audio);
        // Unknown bytes go last, after the known tags, matching the order encodedSize counts them.
        writer.writeBytes(value.unknownFields());
    }
}
