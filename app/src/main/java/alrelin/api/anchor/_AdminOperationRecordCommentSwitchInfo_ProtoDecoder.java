/*
 * Decodes one comment-switch record from a protobuf-style stream: a boolean at field 1 sets
 * isOpen, and every other tag is skipped until nextTag reports -1.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AdminOperationRecordCommentSwitchInfo_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordCommentSwitchInfo decode(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordCommentSwitchInfo adminOperationRecordCommentSwitchInfo = new AdminOperationRecordCommentSwitchInfo();
        // The value from pushLimit is handed back to popLimit just before returning, so this
        // decoder's reads stay bracketed even when it runs nested inside a larger message.
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // If field 1 appears twice, the later value overwrites the earlier one; if
                        // it is absent, isOpen keeps whatever the new object holds.
                        adminOperationRecordCommentSwitchInfo.isOpen = ProtoReaderUtils.readBool(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                reverseProtoReader.popLimit(limit);
                return adminOperationRecordCommentSwitchInfo;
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
