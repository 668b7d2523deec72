/*
 * Decodes a GroupPlayer that holds an int64 channel id from tag 1 and a Player from tag 2, decoded
 * by the Player decoder. It fills the owner field of GroupChannelUser.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message.linkcore._Player_ProtoDecoder;

import java.util.List;

public final class _GroupPlayer_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static GroupPlayer decode(ProtoReader3 reader) {
        GroupPlayer groupPlayer = new GroupPlayer();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // Tag -1 ends this message, and popLimit restores the enclosing bound before the
                // object is returned.
                reader.popLimit(pushLimit);
                return groupPlayer;
            } else if (tag == 1) {
                groupPlayer.channelId = reader.readInt64();
            } else if (tag != 2) {
                ProtoReaderUtils.skipField(reader);
            } else {
                groupPlayer.user = _Player_ProtoDecoder.decode(reader);
            }
        }
    }
}
