/*
 * Read-only request form of a task state's data: next id, end flag, name, optional comment,
 * previous ids, version, minimum app version and optional parameter string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateData5 extends XBaseModel {

    @BridgeProperty(keyPath = "next", isGetter = true, required = true)
    Number getNext();

    /**
     * Primitive boolean getter; the append handler passes its value straight into the engine's
     * TaskStateData.
     */
    @BridgeProperty(keyPath = "end", isGetter = true, required = true)
    boolean getEnd();

    @BridgeProperty(keyPath = "name", isGetter = true, required = true)
    String getName();

    @BridgeProperty(keyPath = "comment", isGetter = true, required = false)
    String getComment();

    @BridgeProperty(keyPath = "prev", isGetter = true, primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(keyPath = "version", isGetter = true, required = true)
    Number getVersion();

    @BridgeProperty(keyPath = "minAppVersion", isGetter = true, required = true)
    Number getMinAppVersion();

    @BridgeProperty(keyPath = "parameter", isGetter = true, required = false)
    String getParameter();
}
