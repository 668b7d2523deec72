/*
 * Top-level decoder for the anchor admin list response, with the decoding done inside read itself:
 * field 1 is decoded as the data block, and any other tag is skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AnchorAdminListResponse_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reverseProtoReader) {
        AnchorAdminListResponse anchorAdminListResponse = new AnchorAdminListResponse();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // A repeated field 1 replaces the previous data rather than merging the
                        // two lists.
                        anchorAdminListResponse.data = _AnchorAdminListResponse_Data_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // Releases the limit pushed at the start before returning the response.
                reverseProtoReader.popLimit(limit);
                return anchorAdminListResponse;
            }
        }
    }

    @Override
    public final void bind(ProtoReader3 protoReader, Object message, List list) {
    }
}
