/*
 * Presents one position of a MapStrNLENodeSPtrConst map as a Map.Entry, reading the key and value
 * through the iterator field and writing values back through NLEEditorJniJNI.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrNLENodeSPtrConst;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLENode;

import java.util.Map;

public final class ConstNodeMapEntry implements Map.Entry {
    /**
     * The constructor does not set this, so it must be assigned before any method runs, or each
     * method throws NullPointerException.
     */
    public MapStrNLENodeSPtrConst.Iterator iterator;
    public final MapStrNLENodeSPtrConst map;

    @Override
    public final Object getKey() {
        return NLEEditorJniJNI.MapStrNLENodeSPtrConst_Iterator_getKey(iterator.LIZ, iterator);
    }

    @Override
    public final Object getValue() {
        return iterator.LIZ();
    }

    public ConstNodeMapEntry(MapStrNLENodeSPtrConst map) {
        this.map = map;
    }

    @Override
    public final Object setValue(Object value) {
        NLENode node = (NLENode) value;
        // The old node is read before the write so that setValue can return it.
        NLENode oldValue = iterator.LIZ();
        NLEEditorJniJNI.MapStrNLENodeSPtrConst_Iterator_setValue(iterator.LIZ, iterator, NLENode.getCPtr(node), node);
        return oldValue;
    }
}
