/*
 * Top-level decoder for the admin record list response: read decodes the stream directly, with no
 * static decode, placing field 1 into data through the data decoder and skipping other tags.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AdminOperationRecordListResponse_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reverseProtoReader) {
        AdminOperationRecordListResponse adminOperationRecordListResponse = new AdminOperationRecordListResponse();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // A missing field 1 leaves data at the new response's default; a repeated
                        // one replaces the earlier block.
                        adminOperationRecordListResponse.data = _AdminOperationRecordListResponse_Data_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // The limit opened at the start is released before the response is returned.
                reverseProtoReader.popLimit(limit);
                return adminOperationRecordListResponse;
            }
        }
    }

    @Override
    public final void bind(ProtoReader3 protoReader, Object message, List list) {
    }
}
