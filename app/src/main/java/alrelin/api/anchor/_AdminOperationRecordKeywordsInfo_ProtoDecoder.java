/*
 * Decodes a keywords record: each field-1 string is appended to keywords in arrival order, field 2
 * sets isRemove, and unknown tags are skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.ArrayList;
import java.util.List;

public final class _AdminOperationRecordKeywordsInfo_ProtoDecoder implements ValueBinder2 {
    public static AdminOperationRecordKeywordsInfo decode(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordKeywordsInfo adminOperationRecordKeywordsInfo = new AdminOperationRecordKeywordsInfo();
        // Created before the loop, so a message with no field 1 yields an empty list rather than
        // null; duplicates are kept, not merged, so tags 1 "a", 1 "b", 1 "a" give keywords [a, b,
        // a].
        adminOperationRecordKeywordsInfo.keywords = new ArrayList();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        adminOperationRecordKeywordsInfo.keywords.add(ProtoReaderUtils.readString(reverseProtoReader));
                        break;
                    case 2:
                        // The last occurrence wins if this tag repeats.
                        adminOperationRecordKeywordsInfo.isRemove = ProtoReaderUtils.readBool(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // Restores the limit taken by pushLimit before handing the object back.
                reverseProtoReader.popLimit(limit);
                return adminOperationRecordKeywordsInfo;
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
