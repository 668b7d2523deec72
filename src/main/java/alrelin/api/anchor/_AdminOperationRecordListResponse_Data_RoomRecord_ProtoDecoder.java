/*
 * Decodes a per-room group of admin records: field 1 sets roomId, field 3 sets startTime, and each
 * field-2 entry is decoded as an operation record item and appended to records. Unknown tags are
 * skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.ArrayList;
import java.util.List;

public final class _AdminOperationRecordListResponse_Data_RoomRecord_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordListResponse.Data.RoomRecord decode(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordListResponse.Data.RoomRecord roomRecord = new AdminOperationRecordListResponse.Data.RoomRecord();
        // Starts empty, so a room with no field-2 entries yields an empty list.
        roomRecord.records = new ArrayList();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        roomRecord.roomId = reverseProtoReader.readInt64();
                        break;
                    case 2:
                        // Entries keep their arrival order; for example, tags 2, 1, 2 produce two
                        // items in records, with roomId set between them, because fields may
                        // arrive in any order.
                        roomRecord.records.add(_AdminOperationRecordItem_ProtoDecoder.decode(reverseProtoReader));
                        break;
                    case 3:
                        roomRecord.startTime = reverseProtoReader.readInt64();
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                reverseProtoReader.popLimit(limit);
                return roomRecord;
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
