/*
 * Decodes PanelInfoResponse.Data from a protobuf message. Field numbers 1 to 9 map to the members
 * in the order PanelInfoResponse declares them, and nested messages go to the webcast.data
 * decoders. Repeated fields 3 and 6 append to lists; the other fields overwrite, so the last
 * occurrence wins. Unknown numbers are skipped, which keeps payloads with extra fields readable.
 */
package alrelin.api.anchor_tool;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

import webcast.data._CategoryEffects_ProtoDecoder;
import webcast.data._Category_ProtoDecoder;
import webcast.data._EffectAPIExtra_ProtoDecoder;
import webcast.data._EffectStruct_ProtoDecoder;
import webcast.data._Panel_ProtoDecoder;

public final class _PanelInfoResponse_Data_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        PanelInfoResponse.Data target = new PanelInfoResponse.Data();
        // The lists are assigned fresh here as in the other decoders, and they stay empty unless
        // fields 3 or 6 arrive.
        target.categoryList = new ArrayList();
        target.urlPrefix = new ArrayList();
        // The token from beginMessage is passed back to endMessage once nextTag reports -1.
        long token = reader.beginMessage();
        while (true) {
            int fieldNumber = reader.nextTag();
            if (fieldNumber == -1) {
                break;
            }
            switch (fieldNumber) {
                case 1:
                    target.updated = ProtoReaderUtils.readBool(reader);
                    break;
                case 2:
                    target.version = ProtoReaderUtils.readString(reader);
                    break;
                case 3:
                    // Each field 3 adds one Category, so three field-3 entries give a
                    // three-element categoryList.
                    target.categoryList.add(_Category_ProtoDecoder.decode(reader));
                    break;
                case 4:
                    // Here the front and rear effects are full EffectStruct messages, unlike
                    // EffectListResponse, which carries only their string ids.
                    target.frontEffect = _EffectStruct_ProtoDecoder.decode(reader);
                    break;
                case 5:
                    target.rearEffect = _EffectStruct_ProtoDecoder.decode(reader);
                    break;
                case 6:
                    // URL prefixes accumulate in wire order, and duplicates are kept.
                    target.urlPrefix.add(ProtoReaderUtils.readString(reader));
                    break;
                case 7:
                    target.panel = _Panel_ProtoDecoder.decode(reader);
                    break;
                case 8:
                    target.categoryEffects = _CategoryEffects_ProtoDecoder.decode(reader);
                    break;
                case 9:
                    target.extra = _EffectAPIExtra_ProtoDecoder.decode(reader);
                    break;
                default:
                    // An unknown field number such as 10 is skipped rather than rejected.
                    ProtoReaderUtils.skipField(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return target;
    }

    /**
     * Decoding happens only in read; this method leaves target unchanged.
     */
    @Override
    public final void decodeInto(ProtoReader3 reader, Object target, List unknownFieldList) {
    }
}
