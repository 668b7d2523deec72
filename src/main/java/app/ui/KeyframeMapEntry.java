/*
 * Presents one position of a MapStrSwingKeyFramesPtr map as a Map.Entry, reading the key and value
 * through the iterator field and writing keyframes back through NLEEditorJniJNI.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrSwingKeyFramesPtr;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEKeyframe;

import java.util.Map;

public final class KeyframeMapEntry implements Map.Entry {
    /**
     * The constructor leaves this unset, so it must be assigned before any method is called, or
     * each method throws NullPointerException.
     */
    public MapStrSwingKeyFramesPtr.Iterator iterator;
    public final MapStrSwingKeyFramesPtr map;

    @Override
    public final Object getKey() {
        return NLEEditorJniJNI.MapStrSwingKeyFramesPtr_Iterator_getKey(iterator.LIZ, iterator);
    }

    @Override
    public final Object getValue() {
        return iterator.LIZ();
    }

    public KeyframeMapEntry(MapStrSwingKeyFramesPtr map) {
        this.map = map;
    }

    @Override
    public final Object setValue(Object value) {
        NLEKeyframe keyframe = (NLEKeyframe) value;
        NLEKeyframe oldValue = iterator.LIZ();
        NLEEditorJniJNI.MapStrSwingKeyFramesPtr_Iterator_setValue(iterator.LIZ, iterator, NLEKeyframe.LIZ(keyframe), keyframe);
        return oldValue;
    }
}
