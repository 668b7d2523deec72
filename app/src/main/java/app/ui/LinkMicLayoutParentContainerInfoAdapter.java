/*
 * Converts LinkMicLayoutParentContainerInfo2 to and from protobuf wire bytes. decode collects tags
 * into a builder and then calls build, so input that lacks any of the three required fields fails
 * there. encode writes tags 1 to 3 in order followed by the preserved unknown bytes, and
 * encodedSize adds up the same pieces so that the two stay in step.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicLayoutParentContainerInfoAdapter extends ProtoAdapter<LinkMicLayoutParentContainerInfo2> {
    public LinkMicLayoutParentContainerInfoAdapter() {
        // LENGTH_DELIMITED means that when this type is nested in another message, it is written
        // as a length-prefixed field.
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicLayoutParentContainerInfo2.class);
    }

    public LinkMicLayoutParentContainerInfo2 decode(ProtoReader reader) throws IOException {
        LinkMicLayoutParentContainerInfoBuilder builder = new LinkMicLayoutParentContainerInfoBuilder();
        long token = reader.beginMessage();

        while(true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message; endMessage must receive the token from
            // beginMessage before the builder is built.
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            switch(tag) {
                case 1:
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    builder.id = ProtoAdapter.INT64.decode(reader);
                    break;
                case 2:
                    builder.width = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                case 3:
                    builder.height = ProtoAdapter.DOUBLE.decode(reader);
                    break;
                default:
                    // Tags this adapter does not know are read with the raw adapter for their wire
                    // type and kept on the builder, so encode writes them back unchanged.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
            }
        }
    }

    public void encode(ProtoWriter writer, LinkMicLayoutParentContainerInfo2 value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.width);
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.height);
        writer.writeBytes(value.unknownFields());
    }

    public int encodedSize(LinkMicLayoutParentContainerInfo2 value) {
        return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.width) + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.height) + value.unknownFields().size();
    }

    public LinkMicLayoutParentContainerInfo2 redact(LinkMicLayoutParentContainerInfo2 value) {
        LinkMicLayoutParentContainerInfoBuilder builder = value.newBuilder();
        // No field is marked as redacted, so redaction only drops the unknown fields.
        builder.clearUnknownFields();
        return builder.build();
    }

}
