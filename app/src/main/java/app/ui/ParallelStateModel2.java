/*
 * Bridge model for a parallel state as returned by newTaskState, with the same keys as
 * ParallelStateEditor. StateModel3 nests it under parallelStateData. NewTaskStateHandler creates
 * it only when the source state has a parallel part, then copies next, end, comment, tips, prev
 * and branches straight across, so each setter here is called once per such result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ParallelStateModel2 extends XBaseModel {

    /**
     * branches holds bare numbers rather than nested models, so the element type is given through
     * primitiveClassType.
     */
    @BridgeProperty(isGetter = true, keyPath = "branches", required = true, primitiveClassType = java.lang.Number.class)
    java.util.List<java.lang.Number> getBranches();

    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    java.lang.String getComment();

    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    java.lang.Boolean getEnd();

    /**
     * next is a single number while prev is a list, so one successor id is stored next to any
     * number of predecessor ids.
     */
    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    java.lang.Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "prev", required = true, primitiveClassType = java.lang.Number.class)
    java.util.List<java.lang.Number> getPrev();

    @BridgeProperty(isGetter = true, keyPath = "tips", required = false)
    java.lang.String getTips();

    @BridgeProperty(isGetter = false, keyPath = "branches", required = true, primitiveClassType = java.lang.Number.class)
    void setBranches(java.util.List<? extends java.lang.Number> value);

    @BridgeProperty(isGetter = false, keyPath = "comment", required = false)
    void setComment(java.lang.String value);

    @BridgeProperty(isGetter = false, keyPath = "end", required = true)
    void setEnd(java.lang.Boolean value);

    @BridgeProperty(isGetter = false, keyPath = "next", required = true)
    void setNext(java.lang.Number value);

    @BridgeProperty(isGetter = false, keyPath = "prev", required = true, primitiveClassType = java.lang.Number.class)
    void setPrev(java.util.List<? extends java.lang.Number> value);

    @BridgeProperty(isGetter = false, keyPath = "tips", required = false)
    void setTips(java.lang.String value);
}
