/*
 * Declares a read-only task model with getters for the same eight keys as TaskStateData4, comment
 * and parameter optional and the rest required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateInfo extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    /**
     * end is a primitive boolean here, so reading it always gives true or false.
     */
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

    /**
     * prev elements are declared as Number.
     */
    @BridgeProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(isGetter = true, keyPath = "version", required = true)
    Number getVersion();
}
