/*
 * Read-only request form of a parallel state's data: the next id, an end flag, optional comment
 * and tips, and lists of previous ids and branch ids.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateData4 extends XBaseModel {

    @BridgeProperty(keyPath = "next", isGetter = true, required = true)
    Number getNext();

    /**
     * Returns a primitive boolean, unlike the boxed Boolean in ParallelStateInfo2.
     */
    @BridgeProperty(keyPath = "end", isGetter = true, required = true)
    boolean getEnd();

    @BridgeProperty(keyPath = "comment", isGetter = true, required = false)
    String getComment();

    @BridgeProperty(keyPath = "tips", isGetter = true, required = false)
    String getTips();

    @BridgeProperty(keyPath = "prev", isGetter = true, primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(keyPath = "branches", isGetter = true, primitiveClassType = Number.class, required = true)
    List<Number> getBranches();
}
