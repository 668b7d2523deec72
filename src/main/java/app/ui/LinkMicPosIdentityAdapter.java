/*
 * Wire adapter that reads and writes LinkMicPosIdentity as a length-delimited message. decode
 * fills a LinkMicPosIdentityBuilder from tags 1 and 2 and keeps any other tag as an unknown field.
 * encode writes the enum, the string and then the unknown bytes, and encodedSize mirrors those
 * three parts. redact removes only unknown fields.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicPosIdentityAdapter extends ProtoAdapter<LinkMicPosIdentity> {
    public LinkMicPosIdentityAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicPosIdentity.class);
    }

    public LinkMicPosIdentity decode(ProtoReader reader) throws IOException {
        LinkMicPosIdentityBuilder builder = new LinkMicPosIdentityBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag;
            // Reads records until nextTag returns -1. If a tag appears twice, its later value
            // replaces the earlier one.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        try {
                            // When the enum adapter does not recognise the number, the raw number
                            // is stored as an unknown varint on tag 1 instead. posType then stays
                            // null unless an earlier record set it, so build fails because the
                            // field is required.
                            builder.posType = LinkMicPosIdentityType.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.value = ProtoAdapter.STRING.decode(reader);
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            return builder.build();
        }
    }

    public void encode(ProtoWriter writer, LinkMicPosIdentity value) throws IOException {
        LinkMicPosIdentityType.ADAPTER.encodeWithTag(writer, 1, value.pos_type);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
        // Unknown fields, including an enum number that was not recognised, are written back after
        // the known fields.
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(LinkMicPosIdentity value) {
        return LinkMicPosIdentityType.ADAPTER.encodedSizeWithTag(1, value.pos_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) + value.unknownFields().size();
    }

    public LinkMicPosIdentity redact(LinkMicPosIdentity value) {
        LinkMicPosIdentityBuilder builder = value.newBuilder();
        // Both fields are kept; only unknown data, including any unrecognised enum number, is
        // dropped.
        builder.clearUnknownFields();
        return builder.build();
    }
}
