/*
 * Converts LinkMicLinkPosData messages to and from protobuf bytes. decode reads tagged fields into
 * a MicPositionBuilder and builds the message. encode writes field 1 as an int64 and then appends
 * the retained unknown bytes, and encodedSize predicts exactly that byte count. redact returns a
 * copy without the unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class MicPositionAdapter extends ProtoAdapter<LinkMicLinkPosData> {
    public MicPositionAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLinkPosData.class);
    }

    public LinkMicLinkPosData decode(ProtoReader reader) throws IOException {
        MicPositionBuilder builder = new MicPositionBuilder();
        // The token from beginMessage must be given back to endMessage once nextTag returns -1,
        // which marks the end of this message's bytes.
        long token = reader.beginMessage();

        int tag;
        while((tag = reader.nextTag()) != -1) {
            if (tag == 1) {
                builder.micPosition = INT64.decode(reader);
            } else {
                // Tags other than 1 are kept as unknown fields along with their wire encoding, so
                // a later encode writes them back out instead of dropping them.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, LinkMicLinkPosData micPositionObject) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, micPositionObject.mic_position);
        writer.writeBytes(micPositionObject.unknownFields());
    }

    public int encodedSize(LinkMicLinkPosData micPositionObject) {
        // For mic_position 5 this is 2 bytes (one key byte for tag 1 and one varint byte) plus the
        // unknown bytes. A negative value takes 10 varint bytes.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, micPositionObject.mic_position) + micPositionObject.unknownFields().size();
    }

    public LinkMicLinkPosData redact(LinkMicLinkPosData micPositionObject) {
        MicPositionBuilder builder = micPositionObject.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
