/*
 * Decodes LinkText2 messages from protobuf bytes with Wire and computes their encoded size. Tags 1
 * to 6 map onto the link type, text, icon, space, countdown and extra-info fields. decode reads
 * one length-delimited message between beginMessage and endMessage and hands each nested field to
 * its type's ADAPTER. encodedSize sums every non-null field plus the retained unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class LinkTextAdapter extends ProtoAdapter<LinkText2> {
    public LinkTextAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkText2.class);
    }

    @Override
    public final LinkText2 decode(ProtoReader protoReader) {
        LinkText2 ret = new LinkText2();
        // beginMessage returns a token that endMessage needs in order to restore the reader's
        // limits for the enclosing message.
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag != -1) {
                switch (tag) {
                    case 1:
                        // INT32 is read as a varint; if tag 1 repeats, only the last value is
                        // kept.
                        ret.link_text_type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    case 2:
                        ret.text_attribute = TextAttribute2.ADAPTER.decode(protoReader);
                        break;
                    case 3:
                        ret.icon_attribute = LinkIconConfig.ADAPTER.decode(protoReader);
                        break;
                    case 4:
                        ret.space_attribute = ColorSizeConfig.ADAPTER.decode(protoReader);
                        break;
                    case 5:
                        ret.countdown_attribute = TextOverlay.ADAPTER.decode(protoReader);
                        break;
                    case 6:
                        ret.extra_info = ContentInfo.ADAPTER.decode(protoReader);
                        break;
                    default:
                        // Any other tag is skipped by decoding it with the raw adapter for its
                        // wire type and discarding the result.
                        protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
                        break;
                }
            } else {
                protoReader.endMessage(token);
                return ret;
            }
        }
    }

    @Override
    public final int encodedSize(LinkText2 message) {
        // Null fields contribute 0. For example, link_text_type = 5 alone gives 2 bytes (key byte
        // 8 and value byte 5), plus the unknown-field size.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, message.link_text_type) + TextAttribute2.ADAPTER.encodedSizeWithTag(2, message.text_attribute) + LinkIconConfig.ADAPTER.encodedSizeWithTag(3, message.icon_attribute) + ColorSizeConfig.ADAPTER.encodedSizeWithTag(4, message.space_attribute) + TextOverlay.ADAPTER.encodedSizeWithTag(5, message.countdown_attribute) + ContentInfo.ADAPTER.encodedSizeWithTag(6, message.extra_info) + message.unknownFields().size();
    }

    // Encoding is not implemented for this message; writes nothing.
    @Override
    public final void encode(ProtoWriter protoWriter, LinkText2 message) {
    }
}
