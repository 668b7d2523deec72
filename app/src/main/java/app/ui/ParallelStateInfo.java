/*
 * Declares a read-only model with getters for branches, comment, end, next, prev and tips, with
 * comment and tips optional and the others required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateInfo extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "branches", primitiveClassType = Number.class, required = true)
    List<Number> getBranches();

    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    /**
     * end is a primitive boolean, so a value read here is always true or false.
     */
    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    boolean getEnd();

    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(isGetter = true, keyPath = "tips", required = false)
    String getTips();
}
