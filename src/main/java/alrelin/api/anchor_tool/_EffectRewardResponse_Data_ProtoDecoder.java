/*
 * Decodes EffectRewardResponse.Data, one page of reward effects. Field 1 is the has-more flag,
 * field 2 the next cursor, field 3 repeats EffectStruct messages and field 4 repeats URL prefixes.
 * Fields are matched by number, not position, so they may arrive in any order.
 */
package alrelin.api.anchor_tool;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

import webcast.data._EffectStruct_ProtoDecoder;

public final class _EffectRewardResponse_Data_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        EffectRewardResponse.Data target = new EffectRewardResponse.Data();
        // Both lists are created first, so a message without fields 3 or 4 yields empty lists.
        target.rewardEffects = new ArrayList();
        target.urlPrefix = new ArrayList();
        long token = reader.beginMessage();
        while (true) {
            int fieldNumber = reader.nextTag();
            if (fieldNumber == -1) {
                break;
            }
            if (fieldNumber != 1) {
                if (fieldNumber != 2) {
                    if (fieldNumber != 3) {
                        if (fieldNumber != 4) {
                            // Any field numbered outside 1 to 4 is skipped.
                            ProtoReaderUtils.skipField(reader);
                        } else {
                            target.urlPrefix.add(ProtoReaderUtils.readString(reader));
                        }
                    } else {
                        // Each field 3 adds one effect, so a page with three field-3 entries gives
                        // three rewardEffects.
                        target.rewardEffects.add(_EffectStruct_ProtoDecoder.decode(reader));
                    }
                } else {
                    // nextCursor is read as a signed 64-bit value, unlike the unsigned ids in the
                    // preload decoder.
                    target.nextCursor = reader.readInt64();
                }
            } else {
                // If field 1 repeats, the last value wins.
                target.hasMore = ProtoReaderUtils.readBool(reader);
            }
        }
        reader.endMessage(token);
        return target;
    }

    @Override
    public final void decodeInto(ProtoReader3 reader, Object target, List unknownFieldList) {
    }
}
