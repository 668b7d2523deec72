/*
 * Decodes an anchor's fragment list result. Fields 1 and 10 each hold fragment details, appended
 * to fragmentList and postedFragmentList respectively; field 2 is a generate status, field 3 a
 * muted flag, field 8 sets roomRevertSwitch, and fields 4 and 9 are nested highlight and
 * high-value messages. Both lists use _LiveFragmentDetail_ProtoDecoder, so the tag number alone
 * decides which list an entry joins.
 */
package alrelin.api.anchor;

import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;
import app.ui.ProtoReader3;

import java.util.ArrayList;
import java.util.List;

public final class _AnchorFragmentListResult_ProtoDecoder implements ValueBinder2 {
    public static AnchorFragmentListResult decode(ProtoReader3 reverseProtoReader) {
        AnchorFragmentListResult anchorFragmentListResult = new AnchorFragmentListResult();
        // Both lists start empty, so missing tags yield empty lists, not null.
        anchorFragmentListResult.fragmentList = new ArrayList();
        anchorFragmentListResult.postedFragmentList = new ArrayList();
        long limit = reverseProtoReader.pushLimit();
        while (true) {
            int nextTag = reverseProtoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        anchorFragmentListResult.fragmentList.add(_LiveFragmentDetail_ProtoDecoder.decode(reverseProtoReader));
                        break;
                    case 2:
                        // A repeated field 2 keeps the last status read.
                        anchorFragmentListResult.generateStatus = reverseProtoReader.readInt32();
                        break;
                    case 3:
                        anchorFragmentListResult.hasMuted = ProtoReaderUtils.readBool(reverseProtoReader);
                        break;
                    case 4:
                        anchorFragmentListResult.highlightCollection = _HighlightCollection_ProtoDecoder.decode(reverseProtoReader);
                        break;
                    default:
                        // Tags outside 1 to 4 fall through to this second switch; 5, 6 and 7 match
                        // no case here and are skipped, as is anything above 10.
                        switch (nextTag) {
                            case 8:
                                anchorFragmentListResult.roomRevertSwitch = reverseProtoReader.readInt32();
                                break;
                            case 9:
                                anchorFragmentListResult.highValueInfo = _HighValueInfomation_ProtoDecoder.decode(reverseProtoReader);
                                break;
                            case 10:
                                // For example, tags 1, 10, 1 give fragmentList two entries and
                                // postedFragmentList one, each in arrival order.
                                anchorFragmentListResult.postedFragmentList.add(_LiveFragmentDetail_ProtoDecoder.decode(reverseProtoReader));
                                break;
                            default:
                                ProtoReaderUtils.skipField(reverseProtoReader);
                                break;
                        }
                }
            } else {
                reverseProtoReader.popLimit(limit);
                return anchorFragmentListResult;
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
