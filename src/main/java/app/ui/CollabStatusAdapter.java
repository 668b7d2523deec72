/*
 * Converts a collaborator message between objects and protobuf bytes with Wire: a nested user-info
 * message under tag 1 and an int32 status under tag 2. encodedSize and encode go through the same
 * two fields plus any held unknown bytes, so the precomputed length matches the written bytes.
 * decode builds a new object and delegates the nested field to the user-info adapter.
 */
package app.ui;

import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class CollabStatusAdapter extends ProtoAdapter {
    public CollabStatusAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Collaborator.class);
    }

    @Override
    public final int encodedSize(Object value) {
        Collaborator collaborator = (Collaborator) value;
        // The nested user_info counts as tag + length prefix + its own encoded size. A negative
        // collab_status costs 10 varint bytes plus the tag byte, while 2 costs 2 in total.
        return UserInfo2.ADAPTER.encodedSizeWithTag(1, collaborator.user_info) + ProtoAdapter.INT32.encodedSizeWithTag(2, collaborator.collab_status) + collaborator.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        Collaborator collaborator = (Collaborator) value;
        UserInfo2.ADAPTER.encodeWithTag(writer, 1, collaborator.user_info);
        ProtoAdapter.INT32.encodeWithTag(writer, 2, collaborator.collab_status);
        writer.writeBytes(collaborator.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        Collaborator collaborator = new Collaborator();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // The nested adapter reads only up to its own length prefix. If tag 1 repeats, the
                // last value replaces the earlier one.
                collaborator.user_info = UserInfo2.ADAPTER.decode(protoReader);
            } else if (nextTag != 2) {
                // Unknown tags are read by wire type and dropped, so the result holds only the two
                // known fields.
                protoReader.peekFieldEncoding().rawProtoAdapter().decode(protoReader);
            } else {
                collaborator.collab_status = ProtoAdapter.INT32.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return collaborator;
    }
}
