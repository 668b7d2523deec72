/*
 * Top-level decoder for the per-live grow trigger response: read decodes the stream itself,
 * storing field 1 through the data decoder and skipping other tags.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AnchorGrowPerLiveTriggerResponse_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reverseProtoReader) {
        AnchorGrowPerLiveTriggerResponse anchorGrowPerLiveTriggerResponse = new AnchorGrowPerLiveTriggerResponse();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // Data decoding runs on the same reader, nested within the limit pushed
                        // above.
                        anchorGrowPerLiveTriggerResponse.data = _AnchorGrowPerLiveTriggerResponse_Data_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // The limit is popped only once the end tag -1 arrives, after all fields have been
                // consumed.
                reverseProtoReader.popLimit(limit);
                return anchorGrowPerLiveTriggerResponse;
            }
        }
    }

    @Override
    public final void bind(ProtoReader3 protoReader, Object message, List list) {
    }
}
