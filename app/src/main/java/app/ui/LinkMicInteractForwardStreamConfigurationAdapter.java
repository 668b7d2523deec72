/*
 * Serializes LinkMicInteractForwardStreamConfiguration2. decode dispatches tags 1, 2 and 3 to the
 * builder's roomId, token and rtcExtInfo and keeps every other tag as an unknown field. It builds
 * once the message ends, so a missing field surfaces there. encode writes tags 1 to 3 and then the
 * unknown bytes, and encodedSize must add up exactly those parts.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicInteractForwardStreamConfigurationAdapter extends ProtoAdapter<LinkMicInteractForwardStreamConfiguration2> {
    public LinkMicInteractForwardStreamConfigurationAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicInteractForwardStreamConfiguration2.class);
    }

    public final LinkMicInteractForwardStreamConfiguration2 decode(ProtoReader reader) throws IOException {
        LinkMicInteractForwardStreamConfigurationBuilder builder = new LinkMicInteractForwardStreamConfigurationBuilder();
        // The token must go back to endMessage when nextTag returns -1, which closes this
        // message's scope in the reader.
        long token = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            int nextTag2 = nextTag;
            if (nextTag == -1) {
                reader.endMessage(token);
                return builder.build();
            } else if (nextTag2 == 1) {
                builder.roomId = STRING.decode(reader);
            } else if (nextTag2 == 2) {
                builder.token = STRING.decode(reader);
            } else if (nextTag2 != 3) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag2, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated tag overwrites the previous value for that field, and fields may
                // arrive in any order.
                builder.rtcExtInfo = STRING.decode(reader);
            }
        }
    }

    public final void encode(ProtoWriter writer, LinkMicInteractForwardStreamConfiguration2 value) throws IOException {
        STRING.encodeWithTag(writer, 1, value.room_id);
        STRING.encodeWithTag(writer, 2, value.token);
        STRING.encodeWithTag(writer, 3, value.rtc_ext_info);
        // Unknown fields are appended after the three known tags.
        writer.writeBytes(value.unknownFields());
    }

    public final int encodedSize(LinkMicInteractForwardStreamConfiguration2 value) {
        // Three tagged strings plus the unknown-field byte count, matching encode byte for byte.
        return STRING.encodedSizeWithTag(1, value.room_id) + STRING.encodedSizeWithTag(2, value.token) + STRING.encodedSizeWithTag(3, value.rtc_ext_info) + value.unknownFields().size();
    }

    public final LinkMicInteractForwardStreamConfiguration2 redact(LinkMicInteractForwardStreamConfiguration2 value) {
        // The three strings are copied unchanged. Only unknown fields are cleared before build()
        // checks the strings again.
        LinkMicInteractForwardStreamConfigurationBuilder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
