/*
 * Decodes a mute record: field 1 is read as a 64-bit integer into duration, field 2 as a boolean
 * into isCancel, and any other tag is skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AdminOperationRecordMuteInfo_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordMuteInfo decode(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordMuteInfo adminOperationRecordMuteInfo = new AdminOperationRecordMuteInfo();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Read straight from the reader with readInt64, unlike the boolean, which
                        // goes through ProtoReaderUtils; a repeated tag overwrites the earlier
                        // value.
                        adminOperationRecordMuteInfo.duration = reverseProtoReader.readInt64();
                        break;
                    case 2:
                        adminOperationRecordMuteInfo.isCancel = ProtoReaderUtils.readBool(reverseProtoReader);
                        break;
                    default:
                        // Skipping keeps the reader aligned on the next tag when the message
                        // carries fields this decoder does not know.
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                reverseProtoReader.popLimit(limit);
                return adminOperationRecordMuteInfo;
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
