/*
 * Result-side task state returned inside StateModel3 by newTaskState, with the same keys as
 * TaskStateEditor. NewTaskStateHandler creates it only when the source state has a task part, with
 * a null container id. It copies next, end, name, comment, prev, version, minAppVersion and
 * parameter straight across, so each setter here is called once per such result.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface TaskStateModel3 extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    java.lang.String getComment();

    /**
     * end is a boxed Boolean, so it can be null, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    java.lang.Boolean getEnd();

    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    java.lang.Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    java.lang.String getName();

    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    java.lang.Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "parameter", required = false)
    java.lang.String getParameter();

    /**
     * prev holds bare numbers, so its element type is given through primitiveClassType.
     */
    @BridgeProperty(isGetter = true, keyPath = "prev", required = true, primitiveClassType = java.lang.Number.class)
    java.util.List<java.lang.Number> getPrev();

    @BridgeProperty(isGetter = true, keyPath = "version", required = true)
    java.lang.Number getVersion();

    @BridgeProperty(isGetter = false, keyPath = "comment", required = false)
    void setComment(java.lang.String value);

    @BridgeProperty(isGetter = false, keyPath = "end", required = true)
    void setEnd(java.lang.Boolean value);

    @BridgeProperty(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(java.lang.Number value);

    @BridgeProperty(isGetter = false, keyPath = "name", required = true)
    void setName(java.lang.String value);

    @BridgeProperty(isGetter = false, keyPath = "next", required = true)
    void setNext(java.lang.Number value);

    /**
     * comment and parameter are optional, and the handler sets them to whatever the source holds,
     * including null.
     */
    @BridgeProperty(isGetter = false, keyPath = "parameter", required = false)
    void setParameter(java.lang.String value);

    @BridgeProperty(isGetter = false, keyPath = "prev", required = true, primitiveClassType = java.lang.Number.class)
    void setPrev(java.util.List<? extends java.lang.Number> value);

    @BridgeProperty(isGetter = false, keyPath = "version", required = true)
    void setVersion(java.lang.Number value);
}
