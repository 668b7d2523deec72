/*
 * Converts AvatarMetaInfo2 to and from the protocol-buffer wire format. decode loops over the tags
 * between beginMessage and endMessage and fills a new instance. encode writes the four int32
 * fields in ascending tag order, and encodedSize adds up the same pieces so that a length prefix
 * computed from it matches what encode writes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AvatarMetaInfoAdapter extends ProtoAdapter<AvatarMetaInfo2> {
    public AvatarMetaInfoAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AvatarMetaInfo2.class);
    }

    @Override
    public AvatarMetaInfo2 decode(ProtoReader protoReader) throws IOException {
        AvatarMetaInfo2 avatarMetaInfo2 = new AvatarMetaInfo2();
        // Leaving the loop on -1 and then calling endMessage with this token closes this message's
        // bounds, so a caller nested in a larger message reads on from the right place.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Tags 1 to 4 map to avatar_source, avatar_choice, social_avatar_background_tag and
            // social_avatar_expression_tag, and a repeated tag keeps its last value.
            if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            // Any other tag is read with the raw adapter for its wire type only to
                            // move past it; nothing is stored, so such fields are not written back
                            // out.
                            protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        } else {
                            avatarMetaInfo2.social_avatar_expression_tag = ProtoAdapter.INT32.decode(protoReader);
                        }
                    } else {
                        avatarMetaInfo2.social_avatar_background_tag = ProtoAdapter.INT32.decode(protoReader);
                    }
                } else {
                    avatarMetaInfo2.avatar_choice = ProtoAdapter.INT32.decode(protoReader);
                }
            } else {
                avatarMetaInfo2.avatar_source = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return avatarMetaInfo2;
    }

    @Override
    public int encodedSize(AvatarMetaInfo2 avatarMetaInfo2) {
        // The terms are listed in reverse tag order, which does not matter for a sum. A null field
        // adds 0 and a small value such as 7 adds 2 bytes, but a negative int32 adds 11 bytes (1
        // tag + 10 varint).
        return ProtoAdapter.INT32.encodedSizeWithTag(4, avatarMetaInfo2.social_avatar_expression_tag)
                + ProtoAdapter.INT32.encodedSizeWithTag(3, avatarMetaInfo2.social_avatar_background_tag)
                + ProtoAdapter.INT32.encodedSizeWithTag(2, avatarMetaInfo2.avatar_choice)
                + ProtoAdapter.INT32.encodedSizeWithTag(1, avatarMetaInfo2.avatar_source)
                + avatarMetaInfo2.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, AvatarMetaInfo2 avatarMetaInfo2) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, avatarMetaInfo2.avatar_source);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, avatarMetaInfo2.avatar_choice);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, avatarMetaInfo2.social_avatar_background_tag);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, avatarMetaInfo2.social_avatar_expression_tag);
        // These are the unknown-field bytes from construction, which are empty for instances
        // decoded here.
        protoWriter.writeBytes(avatarMetaInfo2.unknownFields());
    }
}
