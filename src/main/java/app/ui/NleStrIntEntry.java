/*
 * Presents the current position of a native string-to-int map iterator as a Map.Entry, reading and
 * writing through JNI calls on iterator. The iterator field starts null and must be set before any
 * accessor runs.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrInt;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;

import java.util.Map;

public final class NleStrIntEntry implements Map.Entry {
    public final MapStrInt map;
    public MapStrInt.Iterator iterator = null;

    public NleStrIntEntry(MapStrInt mapStrInt) {
        this.map = mapStrInt;
    }

    @Override
    public Object getValue() {
        MapStrInt.Iterator iterator = this.iterator;
        return NLEMediaPublicJniJNI.MapStrInt_Iterator_getValue(iterator.LIZ, iterator);
    }

    @Override
    public Object setValue(Object value) {
        Integer newValue = (Integer) value;
        MapStrInt.Iterator iterator = this.iterator;
        // The old value is read before the write so it can be returned; a non-Integer argument
        // fails the cast and a null one fails unboxing on the next step.
        Integer oldValue = NLEMediaPublicJniJNI.MapStrInt_Iterator_getValue(iterator.LIZ, iterator);
        MapStrInt.Iterator target = this.iterator;
        int intValue = newValue;
        NLEMediaPublicJniJNI.MapStrInt_Iterator_setValue(target.LIZ, target, intValue);
        return oldValue;
    }

    @Override
    public Object getKey() {
        MapStrInt.Iterator iterator = this.iterator;
        return NLEMediaPublicJniJNI.MapStrInt_Iterator_getKey(iterator.LIZ, iterator);
    }
}
