/*
 * Converts LinkedUserList to and from protobuf wire format. decode appends one LinkMicLinkUser2
 * for each tag-1 field it meets, keeping their order, and keeps other tags as unknown fields.
 * encode writes the list back as repeated tag-1 fields followed by the unknown bytes, and
 * encodedSize must match encode exactly.
 */
package app.ui;

import com.squareup.wire.internal.Internal;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class LinkedUserListAdapter extends ProtoAdapter<LinkedUserList> {
    public LinkedUserListAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, LinkedUserList.class);
    }

    @Override
    public LinkedUserList decode(ProtoReader protoReader) throws IOException {
        LinkedUserListBuilder builder = new LinkedUserListBuilder();
        long token = protoReader.beginMessage();
        while (true) {
            int tag = protoReader.nextTag();
            if (tag == -1) {
                protoReader.endMessage(token);
                return builder.build();
            } else if (tag != 1) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each tag-1 occurrence is one element, so repeated occurrences add up rather than
                // replacing each other.
                builder.linked_list.add(LinkMicLinkUser2.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override
    public void encode(ProtoWriter protoWriter, LinkedUserList linkedUserList) throws IOException {
        // asRepeated writes each element under tag 1 in list order; an empty list writes nothing.
        LinkMicLinkUser2.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, linkedUserList.linked_list);
        protoWriter.writeBytes(linkedUserList.unknownFields());
    }

    @Override
    public int encodedSize(LinkedUserList linkedUserList) {
        return LinkMicLinkUser2.ADAPTER.asRepeated().encodedSizeWithTag(1, linkedUserList.linked_list) + linkedUserList.unknownFields().size();
    }

    @Override
    public LinkedUserList redact(LinkedUserList linkedUserList) {
        LinkedUserListBuilder builder = linkedUserList.newBuilder();
        // Each entry is replaced by its redacted form from LinkMicLinkUser2.ADAPTER before the
        // unknown fields are dropped.
        Internal.redactElements(builder.linked_list, LinkMicLinkUser2.ADAPTER);
        builder.clearUnknownFields();
        return builder.build();
    }
}
