/*
 * Bridge model for the task part of a state: a name, a next id, a list of predecessor ids, an end
 * flag, a version and a minimum app version, all required, plus optional comment and parameter
 * text. StateData2 nests it under taskStateData. Its end getter returns a boxed Boolean, unlike
 * TaskStateReadOnly, whose getEnd returns a primitive boolean.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateData6 extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    Boolean getEnd();

    /**
     * minAppVersion is kept per task here and also on RootFlowData for the whole flow.
     */
    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "parameter", required = false)
    String getParameter();

    /**
     * prev is a list of plain numbers, as its primitiveClassType shows, and setPrev accepts a list
     * of any Number subtype.
     */
    @BridgeProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(isGetter = true, keyPath = "version", required = true)
    Number getVersion();

    @BridgeProperty(isGetter = false, keyPath = "comment", required = false)
    void setComment(String comment);

    @BridgeProperty(isGetter = false, keyPath = "end", required = true)
    void setEnd(Boolean end);

    @BridgeProperty(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(Number minAppVersion);

    @BridgeProperty(isGetter = false, keyPath = "name", required = true)
    void setName(String name);

    @BridgeProperty(isGetter = false, keyPath = "next", required = true)
    void setNext(Number next);

    @BridgeProperty(isGetter = false, keyPath = "parameter", required = false)
    void setParameter(String parameter);

    @BridgeProperty(isGetter = false, keyPath = "prev", primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> prev);

    @BridgeProperty(isGetter = false, keyPath = "version", required = true)
    void setVersion(Number version);
}
