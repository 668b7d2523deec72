/*
 * Decodes EffectListV2Response.Data, whose repeated field 1 holds whole EffectListResponse.Data
 * messages. Each one is decoded by the shared static decode in
 * _EffectListResponse_Data_ProtoDecoder and appended in wire order, while other fields are
 * skipped.
 */
package alrelin.api.anchor_tool;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

public final class _EffectListV2Response_Data_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        EffectListV2Response.Data listData = new EffectListV2Response.Data();
        // details is created first, so a message without field 1 gives an empty list rather than
        // null.
        listData.details = new ArrayList();
        long token = reader.beginMessage();
        while (true) {
            int fieldNumber = reader.nextTag();
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                ProtoReaderUtils.skipField(reader);
            } else {
                // A nested decode that throws, for example on a map entry without a key, stops
                // this whole decode as well.
                listData.details.add(_EffectListResponse_Data_ProtoDecoder.decode(reader));
            }
        }
        reader.endMessage(token);
        return listData;
    }

    @Override
    public final void decodeInto(ProtoReader3 reader, Object target, List unknownFieldList) {
    }
}
