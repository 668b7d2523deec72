/*
 * Declares a readable and writable task model with getter and setter pairs for comment, end,
 * minAppVersion, name, next, parameter, prev and version, each bound to a key path of the same
 * name. comment and parameter are optional; the other six are required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateData4 extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    /**
     * end is a boxed Boolean and may hold null, whereas TaskStateInfo reads it as a primitive
     * boolean.
     */
    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    Boolean getEnd();

    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "parameter", required = false)
    String getParameter();

    /**
     * prev is the only list key; its elements are declared as Number.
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

    /**
     * The setter accepts a list of any Number subtype, such as Integer or Long.
     */
    @BridgeProperty(isGetter = false, keyPath = "prev", primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> prev);

    @BridgeProperty(isGetter = false, keyPath = "version", required = true)
    void setVersion(Number version);
}
