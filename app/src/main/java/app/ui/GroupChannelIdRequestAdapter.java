/*
 * Wire ProtoAdapter that reads and writes GroupChannelIdRequest in protobuf wire format. decode
 * collects fields into a GroupChannelIdRequestBuilder and ends with its build, so input that lacks
 * tag 1 is rejected there. encode and encodedSize handle the same two pieces, tag 1 and then the
 * retained unknown bytes, and must stay consistent, because Wire uses the size to prefix the
 * length-delimited bytes. redact keeps the id and drops only the unknown bytes.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import java.io.IOException;

public final class GroupChannelIdRequestAdapter extends ProtoAdapter {
    public GroupChannelIdRequestAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GroupChannelIdRequest.class);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        GroupChannelIdRequestBuilder groupChannelIdRequestBuilder = new GroupChannelIdRequestBuilder();
        // The token from beginMessage has to be handed back to endMessage after the loop, so that
        // the reader leaves this message's bounds correctly.
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            // nextTag returns -1 once this message's fields are used up.
            if (tag == -1) {
                break;
            }
            if (tag != 1) {
                // Any other tag is read generically by its wire encoding and stored as an unknown
                // field, so re-encoding preserves it.
                FieldEncoding encoding = protoReader.peekFieldEncoding();
                Object value = encoding.rawProtoAdapter().decode(protoReader);
                groupChannelIdRequestBuilder.addUnknownField(tag, encoding, value);
            } else {
                // If tag 1 appears more than once, the last value read wins.
                groupChannelIdRequestBuilder.group_channel_id = ProtoAdapter.INT64.decode(protoReader);
            }
        }
        protoReader.endMessage(token);
        return groupChannelIdRequestBuilder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        GroupChannelIdRequest groupChannelIdRequest = (GroupChannelIdRequest) obj;
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, groupChannelIdRequest.group_channel_id);
        protoWriter.writeBytes(groupChannelIdRequest.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        GroupChannelIdRequest groupChannelIdRequest = (GroupChannelIdRequest) obj;
        // Example: id 5 costs one tag byte plus one varint byte, so 2 bytes, plus the length of
        // the unknown bytes; a negative id costs 11.
        return ProtoAdapter.INT64.encodedSizeWithTag(1, groupChannelIdRequest.group_channel_id) + groupChannelIdRequest.unknownFields().size();
    }

    @Override
    public final Object redact(Object obj) {
        GroupChannelIdRequestBuilder builder = ((GroupChannelIdRequest) obj).newBuilder();
        builder.clearUnknownFields();
        return builder.build();
    }
}
