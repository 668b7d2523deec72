/*
 * Serializes GroupIdLists as two repeated int64 fields, tags 1 and 2, appending one decoded value
 * per tag occurrence and skipping unknown tags.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GroupIdListsAdapter extends ProtoAdapter<GroupIdLists> {
    public GroupIdListsAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, GroupIdLists.class);
    }

    @Override
    public final GroupIdLists decode(ProtoReader reader) throws IOException {
        GroupIdLists g = new GroupIdLists();
        long l = reader.beginMessage();
        while (true) {
            int t = reader.nextTag();
            if (t == -1) {
                break;
            }
            switch (t) {
                // Each occurrence appends, so values keep the order in which they were read, and
                // duplicates are kept rather than merged.
                case 1: g.GroupdIdList0.add(ProtoAdapter.INT64.decode(reader)); break;
                case 2: g.GroupdIdList1.add(ProtoAdapter.INT64.decode(reader)); break;
                default: reader.peekFieldEncoding().rawProtoAdapter().decode(reader); break;
            }
        }
        reader.endMessage(l);
        return g;
    }

    @Override
    public final int encodedSize(GroupIdLists s) {
        // Each list element is counted with its own tag, so [7, 8] under tag 1 adds 2 + 2 = 4
        // bytes, and an empty list adds zero.
        return ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, s.GroupdIdList0)
                + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(2, s.GroupdIdList1) + s.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, GroupIdLists s) throws IOException {
        // Lists are written tag by tag in list order, matching the sizes computed above.
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, s.GroupdIdList0);
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 2, s.GroupdIdList1);
        writer.writeBytes(s.unknownFields());
    }
}
