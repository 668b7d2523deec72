/*
 * Bridge model for a task state in an editable schema. It has a required name, version,
 * minAppVersion, next id, list of prev ids and end flag, plus optional comment and parameter
 * strings. StateEditor nests it under taskStateData, and its keys match TaskStateModel3 one for
 * one.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface TaskStateEditor extends XBaseModel {

    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    java.lang.String getComment();

    /**
     * end is a boxed Boolean, so it can be null, and unboxing a null into a boolean throws
     * NullPointerException.
     */
    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    java.lang.Boolean getEnd();

    /**
     * NewTaskStateParams carries the same version and minAppVersion values, which the handler
     * narrows with longValue(), so a value of 3.9 reaches the factory as 3.
     */
    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    java.lang.Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    java.lang.String getName();

    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    java.lang.Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "parameter", required = false)
    java.lang.String getParameter();

    /**
     * prev is a list of bare numbers, hence primitiveClassType rather than nestedClassType.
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

    @BridgeProperty(isGetter = false, keyPath = "parameter", required = false)
    void setParameter(java.lang.String value);

    @BridgeProperty(isGetter = false, keyPath = "prev", required = true, primitiveClassType = java.lang.Number.class)
    void setPrev(java.util.List<? extends java.lang.Number> value);

    @BridgeProperty(isGetter = false, keyPath = "version", required = true)
    void setVersion(java.lang.Number value);
}
