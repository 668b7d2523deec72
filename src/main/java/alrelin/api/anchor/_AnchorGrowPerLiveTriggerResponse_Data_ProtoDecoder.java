/*
 * Decodes the data block of the per-live grow trigger response: field 1 holds the grow-level info,
 * decoded in place by its own decoder, and every other tag is skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AnchorGrowPerLiveTriggerResponse_Data_ProtoDecoder implements ValueBinder2 {
    public static AnchorGrowPerLiveTriggerResponse.Data decode(ProtoReader3 reverseProtoReader) {
        AnchorGrowPerLiveTriggerResponse.Data data = new AnchorGrowPerLiveTriggerResponse.Data();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        // If field 1 is absent, anchorGrowLevelInfo keeps the new object's
                        // default; a repeated field 1 replaces the earlier info.
                        data.anchorGrowLevelInfo = _AnchorGrowLevelTriggerInfo_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // Restores the limit saved at the start before returning.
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
