/*
 * Decodes EffectUserUsedEffectsResponse.Data with the same loop as the favourites decoder: each
 * field 1 becomes a DefaultEffectListItemStruct appended to listItem, and other fields are
 * skipped.
 */
package alrelin.api.anchor_tool;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

import webcast.data._DefaultEffectListItemStruct_ProtoDecoder;

public final class _EffectUserUsedEffectsResponse_Data_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        EffectUserUsedEffectsResponse.Data target = new EffectUserUsedEffectsResponse.Data();
        // listItem is created first, so an empty message yields an empty list rather than null.
        target.listItem = new ArrayList();
        long token = reader.beginMessage();
        while (true) {
            int fieldNumber = reader.nextTag();
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                ProtoReaderUtils.skipField(reader);
            } else {
                // Items are appended in wire order, and duplicates are kept.
                target.listItem.add(_DefaultEffectListItemStruct_ProtoDecoder.decode(reader));
            }
        }
        reader.endMessage(token);
        return target;
    }

    @Override
    public final void decodeInto(ProtoReader3 reader, Object target, List unknownFieldList) {
    }
}
