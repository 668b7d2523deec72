/*
 * Decodes a GuestUserInfo from a ProtoReader3. It reads string ids, nickname and display id, an
 * avatar image through the ImageModel decoder, an int64 room id and a boolean from tag 7. Fields
 * are taken in whatever order their tags arrive, and a tag seen twice leaves the later value.
 */
package alrelin.linkmic.common;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import com.bytedance.android.live.base.model._ImageModel_ProtoDecoder;

import java.util.List;

public final class _GuestUserInfo_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        return decode(reader);
    }

    @Override
    public final void write(ProtoReader3 reader, Object obj, List list) {
    }

    public static GuestUserInfo decode(ProtoReader3 reader) {
        GuestUserInfo guestUserInfo = new GuestUserInfo();
        long pushLimit = reader.pushLimit();
        while (true) {
            int tag = reader.readTag();
            if (tag == -1) {
                // Breaking out rather than returning keeps a single popLimit call after the loop.
                break;
            } else if (tag == 1) {
                guestUserInfo.userIdStr = ProtoReaderUtils.readString(reader);
            } else if (tag == 2) {
                guestUserInfo.nickname = ProtoReaderUtils.readString(reader);
            } else if (tag == 3) {
                guestUserInfo.displayId = ProtoReaderUtils.readString(reader);
            } else if (tag == 4) {
                // The image decoder consumes the nested message from the same reader before the
                // next tag is read.
                guestUserInfo.avatarThumb = _ImageModel_ProtoDecoder.decode(reader);
            } else if (tag == 5) {
                guestUserInfo.roomId = reader.readInt64();
            } else if (tag == 6) {
                guestUserInfo.linkmicIdStr = ProtoReaderUtils.readString(reader);
            } else if (tag != 7) {
                ProtoReaderUtils.skipField(reader);
            } else {
                // Booleans go through ProtoReaderUtils.readBool instead of a method on the reader.
                guestUserInfo.isEnigma = ProtoReaderUtils.readBool(reader);
            }
        }
        reader.popLimit(pushLimit);
        return guestUserInfo;
    }
}
