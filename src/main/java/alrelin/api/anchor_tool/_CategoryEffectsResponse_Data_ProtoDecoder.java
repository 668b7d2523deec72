/*
 * Decodes CategoryEffectsResponse.Data from a protobuf message. Repeated field 1 collects URL
 * prefixes, field 2 holds category effects and field 3 holds extra info. Nested messages go to
 * their own webcast.data decoders, and unknown fields are skipped.
 */
package alrelin.api.anchor_tool;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.List;

import webcast.data._CategoryEffects_ProtoDecoder;
import webcast.data._EffectAPIExtra_ProtoDecoder;

public final class _CategoryEffectsResponse_Data_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        CategoryEffectsResponse.Data target = new CategoryEffectsResponse.Data();
        // Only urlPrefix is created up front; categoryEffects and extra are assigned only when
        // fields 2 or 3 appear.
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
                        ProtoReaderUtils.skipField(reader);
                    } else {
                        // If field 3 appears more than once, the last decoded value replaces the
                        // earlier ones; field 2 behaves the same way.
                        target.extra = _EffectAPIExtra_ProtoDecoder.decode(reader);
                    }
                } else {
                    target.categoryEffects = _CategoryEffects_ProtoDecoder.decode(reader);
                }
            } else {
                // Field 1 may repeat, and each occurrence adds one prefix in wire order.
                target.urlPrefix.add(ProtoReaderUtils.readString(reader));
            }
        }
        reader.endMessage(token);
        return target;
    }

    /**
     * All decoding happens in read; this method leaves target untouched.
     */
    @Override
    public final void decodeInto(ProtoReader3 reader, Object target, List unknownFieldList) {
    }
}
