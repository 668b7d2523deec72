/*
 * Converts LinkMicListChange to and from protobuf bytes with Wire. decode fills a
 * LinkMicListChangeBuilder tag by tag and then builds it, which fails if no usable source arrived.
 * encode writes tags 1 to 3 in order, followed by the saved unknown bytes. encodedSize adds up the
 * same parts, so it must change whenever encode does. Unrecognised tags and unrecognised enum
 * numbers are kept as unknown fields rather than lost.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicListChangeAdapter extends ProtoAdapter<LinkMicListChange> {
    public LinkMicListChangeAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicListChange.class);
    }

    @Override
    public LinkMicListChange decode(ProtoReader reader) throws IOException {
        LinkMicListChangeBuilder builder = new LinkMicListChangeBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                // Each pass adds a single value, so a list of n values is gathered over n passes
                // through this case.
                case 1: builder.listChangeType.add(ProtoAdapter.INT64.decode(reader)); break;
                case 2: {
                    try {
                        builder.source = LinkMicListChangeSource.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // An enum number with no matching constant is kept as a varint unknown
                        // field under tag 2. source then stays unset, and build fails unless a
                        // known value for tag 2 also arrives. For example, a value of 99 with no
                        // constant becomes unknown field (2, VARINT, 99).
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                    break;
                }
                case 3: builder.extraInfo = LinkMicListChangeExtraInfo.ADAPTER.decode(reader); break;
                default: {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    // The wire type is peeked before decoding so the value can be written back
                    // with the same encoding.
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicListChange value) throws IOException {
        // encodeWithTag writes nothing for a null value, which is how an absent extra_info is left
        // out of the output.
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.list_change_type);
        LinkMicListChangeSource.ADAPTER.encodeWithTag(writer, 2, value.source);
        LinkMicListChangeExtraInfo.ADAPTER.encodeWithTag(writer, 3, value.extra_info);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicListChange value) {
        return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.list_change_type)
                + LinkMicListChangeSource.ADAPTER.encodedSizeWithTag(2, value.source)
                + LinkMicListChangeExtraInfo.ADAPTER.encodedSizeWithTag(3, value.extra_info)
                + value.unknownFields().size();
    }

    @Override
    public LinkMicListChange redact(LinkMicListChange value) {
        LinkMicListChangeBuilder builder = value.newBuilder();
        // The nested message is redacted with its own adapter before the outer unknown fields are
        // dropped. The list and source are carried over unchanged.
        if (builder.extraInfo != null) builder.extraInfo = LinkMicListChangeExtraInfo.ADAPTER.redact(builder.extraInfo);
        builder.clearUnknownFields();
        return builder.build();
    }
}
