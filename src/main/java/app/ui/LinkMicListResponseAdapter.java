/*
 * Maps LinkMicListResponse to and from protobuf bytes through Wire. decode reads one
 * length-delimited record and sends tags 1 to 4, 7 and 8 to builder fields. Every other tag,
 * including 5 and 6, goes into the unknown fields, and decode then builds the result, which fails
 * if tag 1 was absent. encode writes the known fields in tag order, skipping nulls, and then the
 * unknown bytes, so re-encoded unknown tags come after tag 8. encodedSize must mirror encode part
 * for part.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkMicListResponseAdapter extends ProtoAdapter<LinkMicListResponse> {
    public LinkMicListResponseAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkMicListResponse.class);
    }

    @Override
    public LinkMicListResponse decode(ProtoReader reader) throws IOException {
        LinkMicListResponseBuilder builder = new LinkMicListResponseBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.statusCode = ProtoAdapter.INT32.decode(reader); break;
                // Tags 2 and 3 share one adapter. A repeated tag replaces the earlier value rather
                // than merging with it.
                case 2: builder.forwardList = FeedListPayload.ADAPTER.decode(reader); break;
                case 3: builder.reverseList = FeedListPayload.ADAPTER.decode(reader); break;
                case 4: builder.userStatus = ProtoAdapter.STRING.decode(reader); break;
                // The EmptyMessage2 decoder discards its contents, so whatever was inside tag 7 is
                // lost. Re-encoding writes tag 7 as an empty record.
                case 7: builder.extra = EmptyMessage2.ADAPTER.decode(reader); break;
                case 8: builder.logPb = LogPb4.ADAPTER.decode(reader); break;
                default: {
                    // Peeking keeps the field's wire type, so the unknown value is written back
                    // with the same encoding.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicListResponse value) throws IOException {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status_code);
        FeedListPayload.ADAPTER.encodeWithTag(writer, 2, value.forward_list);
        FeedListPayload.ADAPTER.encodeWithTag(writer, 3, value.reverse_list);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.user_status);
        EmptyMessage2.ADAPTER.encodeWithTag(writer, 7, value.extra);
        LogPb4.ADAPTER.encodeWithTag(writer, 8, value.log_pb);
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(LinkMicListResponse value) {
        // Each term is 0 for a null field. For example, status_code 200 with nothing else set
        // gives 1 tag byte plus 2 varint bytes, 3 in total.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.status_code)
                + FeedListPayload.ADAPTER.encodedSizeWithTag(2, value.forward_list)
                + FeedListPayload.ADAPTER.encodedSizeWithTag(3, value.reverse_list)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.user_status)
                + EmptyMessage2.ADAPTER.encodedSizeWithTag(7, value.extra)
                + LogPb4.ADAPTER.encodedSizeWithTag(8, value.log_pb)
                + value.unknownFields().size();
    }
}
