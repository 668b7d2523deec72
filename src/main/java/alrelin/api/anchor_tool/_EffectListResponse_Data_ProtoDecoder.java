/*
 * Decodes EffectListResponse.Data from protobuf fields 1 to 10 in one static decode method. read
 * wraps that method, and the V2 decoder calls it for each nested entry. Fields 3, 4, 5 and 8
 * repeat and append to lists, field 9 builds a string-to-string map from key/value entry messages,
 * and the other known fields overwrite. Unknown field numbers are skipped.
 */
package alrelin.api.anchor_tool;

import app.ui.ProtoReader3;
import app.ui.ProtoReaderUtils;
import app.ui.ValueBinder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import webcast.data._EffectCategory_ProtoDecoder;
import webcast.data._EffectStruct_ProtoDecoder;
import webcast.data._Panel_ProtoDecoder;

public final class _EffectListResponse_Data_ProtoDecoder implements ValueBinder2 {
    @Override
    public final Object read(ProtoReader3 reader) {
        // read delegates to the static method, so the interface path and direct callers share one
        // decoding routine.
        return decode(reader);
    }

    @Override
    public final void decodeInto(ProtoReader3 reader, Object target, List unknownFieldList) {
    }

    /**
     * Being static, this method lets another decoder decode a nested message without an instance.
     * It opens and closes its own message scope on the reader it is given.
     */
    public static EffectListResponse.Data decode(ProtoReader3 reader) {
        EffectListResponse.Data target = new EffectListResponse.Data();
        // All five collections are created before reading, so an empty message yields empty
        // collections. version, panel, the effect ids and upgrade are assigned only when their
        // field appears.
        target.effects = new ArrayList();
        target.extra = new HashMap();
        target.collection = new ArrayList();
        target.category = new ArrayList();
        target.urlPrefix = new ArrayList();
        long token = reader.beginMessage();
        while (true) {
            int fieldNumber = reader.nextTag();
            if (fieldNumber == -1) {
                break;
            }
            switch (fieldNumber) {
                case 1:
                    target.version = ProtoReaderUtils.readString(reader);
                    break;
                case 2:
                    target.panel = _Panel_ProtoDecoder.decode(reader);
                    break;
                case 3:
                    // Fields 3 and 4 are both EffectStruct messages, decoded the same way but kept
                    // in separate lists.
                    target.effects.add(_EffectStruct_ProtoDecoder.decode(reader));
                    break;
                case 4:
                    target.collection.add(_EffectStruct_ProtoDecoder.decode(reader));
                    break;
                case 5:
                    target.category.add(_EffectCategory_ProtoDecoder.decode(reader));
                    break;
                case 6:
                    // Here the front and rear effects arrive only as string ids, whereas
                    // PanelInfoResponse carries them as full EffectStruct messages.
                    target.frontEffectId = ProtoReaderUtils.readString(reader);
                    break;
                case 7:
                    target.rearEffectId = ProtoReaderUtils.readString(reader);
                    break;
                case 8:
                    target.urlPrefix.add(ProtoReaderUtils.readString(reader));
                    break;
                case 9:
                    // map entry: field 1 is the key, field 2 the value
                    long entryToken = reader.beginMessage();
                    String mapKey = null;
                    String mapValue = null;
                    while (true) {
                        int entryField = reader.nextTag();
                        if (entryField == -1) {
                            break;
                        }
                        if (entryField == 1) {
                            mapKey = ProtoReaderUtils.readString(reader);
                        } else if (entryField == 2) {
                            mapValue = ProtoReaderUtils.readString(reader);
                        }
                    }
                    reader.endMessage(entryToken);
                    // An entry missing its key or its value aborts the whole decode with
                    // IllegalStateException. A complete entry overwrites any earlier value for the
                    // same key, so entries (a, x) then (a, y) leave the map holding a → y.
                    if (mapKey != null) {
                        if (mapValue != null) {
                            target.extra.put(mapKey, mapValue);
                            // This break leaves the switch; the two throws below are the other
                            // ways out of case 9.
                            break;
                        } else {
                            throw new IllegalStateException("Map value must not be null!");
                        }
                    } else {
                        throw new IllegalStateException("Map key must not be null!");
                    }
                case 10:
                    // A repeated field 10 keeps the last bool read.
                    target.upgrade = ProtoReaderUtils.readBool(reader);
                    break;
                default:
                    // Unknown numbers are skipped, so fields added on the wire do not break
                    // decoding.
                    ProtoReaderUtils.skipField(reader);
                    break;
            }
        }
        reader.endMessage(token);
        return target;
    }
}
