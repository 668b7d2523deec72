/*
 * Wraps the current position of a MapStrNLENodeSPtr map as a Map.Entry that reads and replaces the
 * node through the iterator field.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrNLENodeSPtr;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLENode;

import java.util.Map;

public final class MapStrNLENodeEntry implements Map.Entry {
    public MapStrNLENodeSPtr.Iterator iterator;
    public final MapStrNLENodeSPtr map;

    @Override
    public final Object getKey() {
        return NLEEditorJniJNI.MapStrNLENodeSPtr_Iterator_getKey(iterator.LIZ, iterator);
    }

    @Override
    public final Object getValue() {
        return iterator.LIZ();
    }

    public MapStrNLENodeEntry(MapStrNLENodeSPtr map) {
        this.map = map;
    }

    @Override
    public final Object setValue(Object value) {
        NLENode node = (NLENode) value;
        // The previous node is captured before the write replaces it, since setValue returns the
        // old value.
        NLENode oldValue = iterator.LIZ();
        NLEEditorJniJNI.MapStrNLENodeSPtr_Iterator_setValue(iterator.LIZ, iterator, NLENode.getCPtr(node), node);
        return oldValue;
    }
}
