/*
 * Decodes the shared header of an admin operation record: an id, an operation type and an
 * operation time as integers, plus an operator and a target user, each decoded by
 * _User_ProtoDecoder. The nested user messages are read in place on the same reader, so their own
 * limit handling sits inside this message's limit. Unknown tags are skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import com.bytedance.android.live.base.model.user._User_ProtoDecoder;

import java.util.List;

public final class _AdminOperationRecordCommonInfo_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordCommonInfo decode(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordCommonInfo adminOperationRecordCommonInfo = new AdminOperationRecordCommonInfo();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        adminOperationRecordCommonInfo.id = reverseProtoReader.readInt64();
                        break;
                    case 2:
                        // Fields 2 and 5 use the same user decoder; a repeated tag replaces the
                        // earlier user object rather than merging into it.
                        adminOperationRecordCommonInfo.operator = _User_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    case 3:
                        // operationType is read as a 32-bit integer, while id and operationTime
                        // use 64-bit reads.
                        adminOperationRecordCommonInfo.operationType = reverseProtoReader.readInt32();
                        break;
                    case 4:
                        adminOperationRecordCommonInfo.operationTime = reverseProtoReader.readInt64();
                        break;
                    case 5:
                        adminOperationRecordCommonInfo.targetUser = _User_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                reverseProtoReader.popLimit(limit);
                return adminOperationRecordCommonInfo;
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
