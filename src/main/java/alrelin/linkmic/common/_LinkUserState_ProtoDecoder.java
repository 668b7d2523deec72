/*
 * Decodes a LinkUserState from a ProtoReader3, switching on each tag until -1. Tags 1, 3 and 10
 * are handed to nested decoders for Player, MicPositionData and AvatarState on the same reader.
 * Tags 2 and 11 are strings, tag 4 is an int64, and tags 5 to 9 are int32 values. Unknown tags are
 * skipped, so the object holds only what the message carried.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.livesdk.model.message.linkcore._MicPositionData_ProtoDecoder;
import com.bytedance.android.livesdk.model.message.linkcore._Player_ProtoDecoder;

import java.util.List;

public final class _LinkUserState_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static LinkUserState decode(ProtoReader3 reader) {
        LinkUserState linkUserState = new LinkUserState();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1:
                    // The nested decoder reads the whole embedded message before control returns
                    // to the switch.
                    linkUserState.user = _Player_ProtoDecoder.decode(reader);
                    break;
                case 2:
                    linkUserState.linkmicId = ProtoReaderUtils.readString(reader);
                    break;
                case 3:
                    linkUserState.pos = _MicPositionData_ProtoDecoder.decode(reader);
                    break;
                case 4:
                    // This field is read as int64, unlike the int32 state fields that follow.
                    linkUserState.linkedTimeNano = reader.readInt64();
                    break;
                case 5:
                    linkUserState.onlineUserState = reader.readInt32();
                    break;
                case 6:
                    // Mute flags are stored as int32 values, not booleans, so any value the
                    // message sends is kept as it is.
                    linkUserState.audioMuted = reader.readInt32();
                    break;
                case 7:
                    linkUserState.videoMuted = reader.readInt32();
                    break;
                case 8:
                    linkUserState.rtcConnection = reader.readInt32();
                    break;
                case 9:
                    linkUserState.networkState = reader.readInt32();
                    break;
                case 10:
                    linkUserState.avatar = _AvatarState_ProtoDecoder.decode(reader);
                    break;
                case 11:
                    linkUserState.linkerSessionId = ProtoReaderUtils.readString(reader);
                    break;
                default:
                    ProtoReaderUtils.skipField(reader);
                    break;
            }
        }
        // Restores the caller's limit that was saved at entry.
        reader.popLimit(pushLimit);
        return linkUserState;
    }
}
