/*
 * Decodes the data block of the admin record list: every field-1 entry is decoded as a room record
 * and appended to roomRecords in stream order, and other tags are skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.ArrayList;
import java.util.List;

public final class _AdminOperationRecordListResponse_Data_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordListResponse.Data decode(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordListResponse.Data data = new AdminOperationRecordListResponse.Data();
        // Set before reading, so a block without field 1 returns an empty list, never null.
        data.roomRecords = new ArrayList();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Two field-1 entries for the same room stay as two separate elements;
                        // nothing merges them by roomId.
                        data.roomRecords.add(_AdminOperationRecordListResponse_Data_RoomRecord_ProtoDecoder.decode(reverseProtoReader));
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // Closes the limit opened above before returning.
                reverseProtoReader.popLimit(limit);
                return data;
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
