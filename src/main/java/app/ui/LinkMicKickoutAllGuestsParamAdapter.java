/*
 * Reads and writes LinkMicKickoutAllGuestsParam2 as a length-delimited message: invoke_id goes
 * under tag 1 as a string and kick_out_all_reason under tag 2 as an int64. decode gathers the
 * fields into the builder and builds, so a missing tag makes decoding fail. redact only drops
 * unknown fields and keeps both known fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicKickoutAllGuestsParamAdapter extends ProtoAdapter<LinkMicKickoutAllGuestsParam2> {
    public LinkMicKickoutAllGuestsParamAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicKickoutAllGuestsParam2.class);
    }

    public LinkMicKickoutAllGuestsParam2 decode(ProtoReader reader) throws IOException {
        LinkMicKickoutAllGuestsParamBuilder builder = new LinkMicKickoutAllGuestsParamBuilder();
        long token = reader.beginMessage();

        int tag;
        // A repeated tag overwrites the earlier value, and -1 from nextTag ends the loop at the
        // message's end.
        while((tag = reader.nextTag()) != -1) {
            if (tag == 1) {
                builder.invokeId = STRING.decode(reader);
            } else if (tag == 2) {
                builder.kickOutAllReason = INT64.decode(reader);
            } else {
                // Unrecognised tags are kept with their wire encoding so re-encoding preserves
                // them.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, LinkMicKickoutAllGuestsParam2 linkMicKickoutAllGuestsParam) throws IOException {
        STRING.encodeWithTag(writer, 1, linkMicKickoutAllGuestsParam.invoke_id);
        INT64.encodeWithTag(writer, 2, linkMicKickoutAllGuestsParam.kick_out_all_reason);
        writer.writeBytes(linkMicKickoutAllGuestsParam.unknownFields());
    }

    public int encodedSize(LinkMicKickoutAllGuestsParam2 linkMicKickoutAllGuestsParam) {
        // For invoke_id "abc" and reason 7, tag 1 takes 5 bytes (key, length and three characters)
        // and tag 2 takes 2, for 7 bytes before any unknown bytes.
        return STRING.encodedSizeWithTag(1, linkMicKickoutAllGuestsParam.invoke_id) + INT64.encodedSizeWithTag(2, linkMicKickoutAllGuestsParam.kick_out_all_reason) + linkMicKickoutAllGuestsParam.unknownFields().size();
    }

    public LinkMicKickoutAllGuestsParam2 redact(LinkMicKickoutAllGuestsParam2 linkMicKickoutAllGuestsParam) {
        LinkMicKickoutAllGuestsParamBuilder builder = linkMicKickoutAllGuestsParam.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
