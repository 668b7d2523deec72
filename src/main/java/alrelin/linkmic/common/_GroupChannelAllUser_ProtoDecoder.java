/*
 * Decodes a GroupChannelAllUser: an int64 group channel id, an int64 content version, and a list
 * of GroupChannelUser entries. Each tag 2 occurrence appends one entry, decoded by the
 * GroupChannelUser decoder on the same reader.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

public final class _GroupChannelAllUser_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static GroupChannelAllUser decode(ProtoReader3 reader) {
        GroupChannelAllUser groupChannelAllUser = new GroupChannelAllUser();
        // The list is created before any field is read, so a message with no tag 2 still yields an
        // empty, non-null list.
        groupChannelAllUser.user = new ArrayList<>();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // This return is the loop's only exit, so the limit is popped here.
                reader.popLimit(pushLimit);
                return groupChannelAllUser;
            } else if (tag == 1) {
                groupChannelAllUser.groupChannelId = reader.readInt64();
            } else if (tag == 2) {
                // Each tag 2 adds one entry in wire order; two occurrences give a list of size 2.
                groupChannelAllUser.user.add(_GroupChannelUser_ProtoDecoder.decode(reader));
            } else if (tag != 3) {
                ProtoReaderUtils.skipField(reader);
            } else {
                groupChannelAllUser.contentVersion = reader.readInt64();
            }
        }
    }
}
