/*
 * Decodes one admin operation record by sending each tag to the matching sub-decoder: field 1
 * gives the common header, and fields 2 to 6 give the comment-switch, block, mute, keywords and
 * pin-comment details. All of them share the one reader, each pushing and popping its own limit
 * inside this one. Fields that never arrive keep whatever the new item holds, so a record may
 * carry the header plus any subset of the detail blocks.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AdminOperationRecordItem_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordItem decode(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordItem adminOperationRecordItem = new AdminOperationRecordItem();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        adminOperationRecordItem.commonInfo = _AdminOperationRecordCommonInfo_ProtoDecoder.decode(reverseProtoReader);
                        // continue here acts like break in the sibling decoders: control goes back
                        // to the top of the loop to read the next tag.
                        continue;
                    case 2:
                        adminOperationRecordItem.commentSwitchInfo = _AdminOperationRecordCommentSwitchInfo_ProtoDecoder.decode(reverseProtoReader);
                        continue;
                    case 3:
                        adminOperationRecordItem.blockInfo = _AdminOperationRecordBlockInfo_ProtoDecoder.decode(reverseProtoReader);
                        continue;
                    case 4:
                        adminOperationRecordItem.muteInfo = _AdminOperationRecordMuteInfo_ProtoDecoder.decode(reverseProtoReader);
                        continue;
                    case 5:
                        adminOperationRecordItem.keywordsInfo = _AdminOperationRecordKeywordsInfo_ProtoDecoder.decode(reverseProtoReader);
                        continue;
                    case 6:
                        adminOperationRecordItem.pinCommentInfo = _AdminOperationRecordPinCommentInfo_ProtoDecoder.decode(reverseProtoReader);
                        continue;
                    default:
                        // Any tag outside 1 to 6 is skipped.
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        continue;
                }
            } else {
                reverseProtoReader.popLimit(limit);
                return adminOperationRecordItem;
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
