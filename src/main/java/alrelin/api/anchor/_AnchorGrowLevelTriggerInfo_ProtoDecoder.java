/*
 * Decodes grow-level trigger info: a boolean flag at field 1, a nested banner message at field 2,
 * a 64-bit growthStage at field 3 and a string strategy at field 4, with other tags skipped.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.List;

public final class _AnchorGrowLevelTriggerInfo_ProtoDecoder implements ValueBinder2 {
    public static AnchorGrowLevelTriggerInfo decode(ProtoReader3 reverseProtoReader) {
        AnchorGrowLevelTriggerInfo anchorGrowLevelTriggerInfo = new AnchorGrowLevelTriggerInfo();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        anchorGrowLevelTriggerInfo.isGrowLevelAnchor = ProtoReaderUtils.readBool(reverseProtoReader);
                        break;
                    case 2:
                        // The banner is decoded in place on the same reader by its own decoder,
                        // which brackets its reads inside this message's limit.
                        anchorGrowLevelTriggerInfo.growthJourneyBannerInfo = _GrowthJourneyBannerInfo_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    case 3:
                        // growthStage uses a 64-bit read; a repeated tag keeps the last value.
                        anchorGrowLevelTriggerInfo.growthStage = reverseProtoReader.readInt64();
                        break;
                    case 4:
                        anchorGrowLevelTriggerInfo.growthInstanceStrategy = ProtoReaderUtils.readString(reverseProtoReader);
                        break;
                    default:
                        ProtoReaderUtils.skipField(reverseProtoReader);
                        break;
                }
            } else {
                // Gives back the limit value from pushLimit before the result is returned to the
                // caller.
                reverseProtoReader.popLimit(limit);
                return anchorGrowLevelTriggerInfo;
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
