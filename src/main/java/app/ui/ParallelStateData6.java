/*
 * Read-only view of a state's parallel part in modifyState input: branch and prev ids as number
 * lists, an end flag, a next id, and an optional comment and tips. ModifyStateMethod copies these
 * into a ParallelStateSource.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateData6 extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "branches", primitiveClassType = Number.class, required = true)
    List<Number> getBranches();

    @ModelProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    @ModelProperty(isGetter = true, keyPath = "end", required = true)
    boolean getEnd();

    @ModelProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @ModelProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @ModelProperty(isGetter = true, keyPath = "tips", required = false)
    String getTips();
}
