/*
 * Encodes and decodes KickoutAllGuestsFuncParams by handing each nested message to its own
 * ADAPTER: tag 1 goes to LinkMicKickoutAllGuestsParam2 and tag 2 to MoltenFfiInstanceMsg2. decode
 * fills a KickoutAllGuestsFuncParamsBuilder and builds it, so a message lacking either tag fails
 * in build. encode and encodedSize must agree byte for byte. redact rebuilds a copy with both
 * nested messages redacted.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class KickoutAllGuestsFuncParamsAdapter extends ProtoAdapter<KickoutAllGuestsFuncParams> {
    public KickoutAllGuestsFuncParamsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, KickoutAllGuestsFuncParams.class);
    }

    public KickoutAllGuestsFuncParams decode(ProtoReader reader) throws IOException {
        KickoutAllGuestsFuncParamsBuilder builder = new KickoutAllGuestsFuncParamsBuilder();
        long token = reader.beginMessage();

        int tag;
        // The loop ends when nextTag returns -1 at the end of this message. If a tag appears
        // twice, the field keeps only the last value decoded.
        while((tag = reader.nextTag()) != -1) {
            if (tag == 1) {
                builder.micPosition = LinkMicKickoutAllGuestsParam2.ADAPTER.decode(reader);
            } else if (tag == 2) {
                builder.callback = MoltenFfiInstanceMsg2.ADAPTER.decode(reader);
            } else {
                // Unrecognised tags are decoded raw by their own wire encoding and kept on the
                // builder, so encode can write them back unchanged.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    public void encode(ProtoWriter writer, KickoutAllGuestsFuncParams linkMicKickoutAllGuestsFuncParams) throws IOException {
        LinkMicKickoutAllGuestsParam2.ADAPTER.encodeWithTag(writer, 1, linkMicKickoutAllGuestsFuncParams.param);
        MoltenFfiInstanceMsg2.ADAPTER.encodeWithTag(writer, 2, linkMicKickoutAllGuestsFuncParams.callback);
        writer.writeBytes(linkMicKickoutAllGuestsFuncParams.unknownFields());
    }

    public int encodedSize(KickoutAllGuestsFuncParams linkMicKickoutAllGuestsFuncParams) {
        // Each encodedSizeWithTag counts the tag key, the length prefix and the nested body, so
        // the sum matches what encode writes, followed by the unknown bytes.
        return LinkMicKickoutAllGuestsParam2.ADAPTER.encodedSizeWithTag(1, linkMicKickoutAllGuestsFuncParams.param) + MoltenFfiInstanceMsg2.ADAPTER.encodedSizeWithTag(2, linkMicKickoutAllGuestsFuncParams.callback) + linkMicKickoutAllGuestsFuncParams.unknownFields().size();
    }

    public KickoutAllGuestsFuncParams redact(KickoutAllGuestsFuncParams linkMicKickoutAllGuestsFuncParams) {
        KickoutAllGuestsFuncParamsBuilder builder = linkMicKickoutAllGuestsFuncParams.newBuilder();
        // Both nested messages are redacted through their own adapters before this level's unknown
        // fields are cleared.
        builder.micPosition = (LinkMicKickoutAllGuestsParam2.ADAPTER.redact(builder.micPosition));
        builder.callback = (MoltenFfiInstanceMsg2.ADAPTER.redact(builder.callback));
        builder.clearUnknownFields();
        return builder.build();
    }
}
