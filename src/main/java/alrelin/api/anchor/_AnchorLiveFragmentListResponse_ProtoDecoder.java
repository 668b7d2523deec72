/*
 * Top-level decoder for the live fragment list response: read places field 1 into data using the
 * ResponseData decoder and skips any other tag until the end tag.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AnchorLiveFragmentListResponse_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reverseProtoReader) {
        AnchorLiveFragmentListResponse anchorLiveFragmentListResponse = new AnchorLiveFragmentListResponse();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // A missing field 1 leaves data at the new response's default; a repeated
                        // one overwrites it.
                        anchorLiveFragmentListResponse.data = _AnchorLiveFragmentListResponse_ResponseData_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // Releases the limit from pushLimit before returning the response.
                reverseProtoReader.popLimit(limit);
                return anchorLiveFragmentListResponse;
            }
        }
    }

    @Override
    public final void bind(ProtoReader3 protoReader, Object message, List list) {
    }
}
