/*
 * Getter-only view of task data with the same keys as TaskStateData6; getEnd returns a primitive
 * boolean. The insert handler reads a state's task data through this type and unboxes each number
 * to long for the engine.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateReadOnly extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    boolean getEnd();

    @BridgeProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    Number getMinAppVersion();

    @BridgeProperty(isGetter = true, keyPath = "name", required = true)
    String getName();

    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "parameter", required = false)
    String getParameter();

    @BridgeProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(isGetter = true, keyPath = "version", required = true)
    Number getVersion();
}
