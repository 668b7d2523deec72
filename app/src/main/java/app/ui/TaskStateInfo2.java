/*
 * Writable response form of a task state's data, matching TaskStateData5 key for key with a setter
 * per key and a boxed Boolean end flag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateInfo2 extends XBaseModel {

    /**
     * The append handler copies each field of the engine state's task data into these setters when
     * it builds an EditState9.
     */
    @BridgeProperty(keyPath = "next", isGetter = true, required = true)
    Number getNext();

    @BridgeProperty(keyPath = "next", isGetter = false, required = true)
    void setNext(Number value);

    @BridgeProperty(keyPath = "end", isGetter = true, required = true)
    Boolean getEnd();

    @BridgeProperty(keyPath = "end", isGetter = false, required = true)
    void setEnd(Boolean value);

    @BridgeProperty(keyPath = "name", isGetter = true, required = true)
    String getName();

    @BridgeProperty(keyPath = "name", isGetter = false, required = true)
    void setName(String value);

    /**
     * comment and parameter are the only optional keys; all the others are required.
     */
    @BridgeProperty(keyPath = "comment", isGetter = true, required = false)
    String getComment();

    @BridgeProperty(keyPath = "comment", isGetter = false, required = false)
    void setComment(String value);

    /**
     * setPrev accepts List<? extends Number>, so the handler passes the engine's prev list of
     * longs straight in.
     */
    @BridgeProperty(keyPath = "prev", isGetter = true, primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(keyPath = "prev", isGetter = false, primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> value);

    /**
     * version and minAppVersion are both required numbers, copied directly from the engine's task
     * data.
     */
    @BridgeProperty(keyPath = "version", isGetter = true, required = true)
    Number getVersion();

    @BridgeProperty(keyPath = "version", isGetter = false, required = true)
    void setVersion(Number value);

    @BridgeProperty(keyPath = "minAppVersion", isGetter = true, required = true)
    Number getMinAppVersion();

    @BridgeProperty(keyPath = "minAppVersion", isGetter = false, required = true)
    void setMinAppVersion(Number value);

    @BridgeProperty(keyPath = "parameter", isGetter = true, required = false)
    String getParameter();

    @BridgeProperty(keyPath = "parameter", isGetter = false, required = false)
    void setParameter(String value);
}
