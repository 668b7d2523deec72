/*
 * Decodes a pin-comment record: field 1 is read as a string into comment, and all other tags are
 * skipped until nextTag reports -1.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AdminOperationRecordPinCommentInfo_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordPinCommentInfo decode(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordPinCommentInfo adminOperationRecordPinCommentInfo = new AdminOperationRecordPinCommentInfo();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Only the last field-1 string survives if the tag repeats; with no field
                        // 1, comment keeps whatever the new object holds.
                        adminOperationRecordPinCommentInfo.comment = ProtoReaderUtils.readString(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // Hands back the value saved from pushLimit, closing this message's read before
                // the caller continues with its own tags.
                reverseProtoReader.popLimit(limit);
                return adminOperationRecordPinCommentInfo;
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
