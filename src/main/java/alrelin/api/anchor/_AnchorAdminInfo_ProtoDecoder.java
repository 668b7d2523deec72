/*
 * Decodes an anchor admin entry: a user at field 1, a permissions map built from repeated field-2
 * entries, two strings at fields 3 and 4, and a 32-bit watch status at field 5. Each map entry is
 * its own nested message, opened with pushLimit and closed with popLimit, with its key and value
 * read as 32-bit integers. Unknown top-level tags are skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.live.base.model.user._User_ProtoDecoder;

import java.util.HashMap;
import java.util.List;

public final class _AnchorAdminInfo_ProtoDecoder implements ValueBinder2 {
    public static AnchorAdminInfo decode(ProtoReader3 reverseProtoReader) {
        AnchorAdminInfo anchorAdminInfo = new AnchorAdminInfo();
        // Created up front, so an entry without field 2 still returns an empty map.
        anchorAdminInfo.permissions = new HashMap();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        anchorAdminInfo.userInfo = _User_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    case 2: {
                        // One map entry: field 1 is the key, field 2 the value
                        long entryLimit = reverseProtoReader.pushLimit();
                        // Boxed and set to null, so the checks below can tell a missing key or
                        // value apart from a zero.
                        Integer key = null;
                        Integer value = null;
                        while (true) {
                            int nextTag2 = reverseProtoReader.nextTag();
                            if (nextTag2 == -1) {
                                // Tag -1 marks the end of the entry's bounds set by pushLimit.
                                break;
                            } else if (nextTag2 == 1) {
                                key = reverseProtoReader.readInt32();
                            } else if (nextTag2 == 2) {
                                value = reverseProtoReader.readInt32();
                            }
                        }
                        // Popped before the null checks, so even when one of them throws, the
                        // reader is back at the outer message's limit.
                        reverseProtoReader.popLimit(entryLimit);
                        if (key == null) {
                            throw new IllegalStateException("Map key must not be null!");
                        }
                        if (value == null) {
                            throw new IllegalStateException("Map value must not be null!");
                        }
                        // Duplicate keys overwrite: entries (1, 5) then (1, 7) leave permissions
                        // mapping 1 to 7.
                        anchorAdminInfo.permissions.put(key, value);
                        break;
                    }
                    case 3:
                        anchorAdminInfo.userTag = ProtoReaderUtils.readString(reverseProtoReader);
                        break;
                    case 4:
                        anchorAdminInfo.tagKey = ProtoReaderUtils.readString(reverseProtoReader);
                        break;
                    case 5:
                        // recentWatchStatus uses a 32-bit read; a repeated tag keeps the last
                        // value.
                        anchorAdminInfo.recentWatchStatus = reverseProtoReader.readInt32();
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                reverseProtoReader.popLimit(limit);
                return anchorAdminInfo;
            }
        }
    }

    @Override
    public final Object read(ProtoReader3 reverseProtoReader) {
        return decode(reverseProtoReader);
    }

    @Override
    public final void bind(ProtoReader3 protoReader, Object message, List list) {
    }
}
