/*
 * Decodes a GroupChannelUser by tag until -1. Ids and times are read as int64, status and type as
 * int32, the group linkmic id as a string, and two nested messages come from the AllListUser and
 * GroupPlayer decoders. The nested decoders consume from the same reader before this loop reads
 * its next tag.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message.linkcore._AllListUser_ProtoDecoder;

import java.util.List;

public final class _GroupChannelUser_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static GroupChannelUser decode(ProtoReader3 reader) {
        GroupChannelUser groupChannelUser = new GroupChannelUser();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // Popping before returning restores the bound of whatever message contains this
                // one, such as an entry in the GroupChannelAllUser list.
                reader.popLimit(pushLimit);
                return groupChannelUser;
            } else if (tag == 1) {
                groupChannelUser.channelId = reader.readInt64();
            } else if (tag == 2) {
                groupChannelUser.status = reader.readInt32();
            } else if (tag == 3) {
                groupChannelUser.type = reader.readInt32();
            } else if (tag == 4) {
                groupChannelUser.allUser = _AllListUser_ProtoDecoder.decode(reader);
            } else if (tag == 5) {
                groupChannelUser.joinTime = reader.readInt64();
            } else if (tag == 6) {
                groupChannelUser.linkedTime = reader.readInt64();
            } else if (tag == 7) {
                groupChannelUser.ownerUser = _GroupPlayer_ProtoDecoder.decode(reader);
            } else if (tag != 8) {
                ProtoReaderUtils.skipField(reader);
            } else {
                groupChannelUser.groupLinkmicId = ProtoReaderUtils.readString(reader);
            }
        }
    }
}
