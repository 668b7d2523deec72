/*
 * Wire ProtoAdapter for LinkMicRect2 that delegates each nested field to LinkMicPoint2.ADAPTER or
 * LinkMicSize2.ADAPTER under tags 1 and 2. encode writes origin, then size, then the raw unknown
 * bytes. decode collects fields into a LinkMicRectBuilder, whose build fails when either field is
 * absent. redact recurses into both nested messages.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicRectAdapter extends ProtoAdapter<LinkMicRect2> {
    public LinkMicRectAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicRect2.class);
    }

    @Override
    public int encodedSize(LinkMicRect2 value) {
        // Each nested field's size includes its tag and length prefix as computed by the nested
        // adapter; this must match what encode writes.
        return (LinkMicPoint2.ADAPTER.encodedSizeWithTag(1, value.origin) + LinkMicSize2.ADAPTER.encodedSizeWithTag(2, value.size)) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicRect2 value) throws IOException {
        LinkMicPoint2.ADAPTER.encodeWithTag(writer, 1, value.origin);
        LinkMicSize2.ADAPTER.encodeWithTag(writer, 2, value.size);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkMicRect2 decode(ProtoReader reader) throws IOException {
        LinkMicRectBuilder builder = new LinkMicRectBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // The nested adapter reads only this field's length-delimited bytes, and the
                    // outer loop then continues with the next tag.
                    builder.origin = LinkMicPoint2.ADAPTER.decode(reader);
                    break;
                case 2:
                    builder.size = LinkMicSize2.ADAPTER.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // build throws if origin or size never appeared in the input, so a truncated rectangle
        // cannot be returned.
        return builder.build();
    }

    @Override
    public LinkMicRect2 redact(LinkMicRect2 value) {
        LinkMicRectBuilder builder = value.newBuilder();
        // Redaction is applied recursively, so unknown fields are also stripped from the nested
        // point and size.
        builder.origin = LinkMicPoint2.ADAPTER.redact(builder.origin);
        builder.size = LinkMicSize2.ADAPTER.redact(builder.size);
        builder.clearUnknownFields();
        return builder.build();
    }
}
