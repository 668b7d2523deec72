package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

/**
 * Read-only view of a parallel state, with getters only.
 */
public interface ParallelStateInfo extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "branches", primitiveClassType = Number.class, required = true)
    List<Number> getBranches();

    @ModelField(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    /**
     * end is a primitive boolean, so it never returns null.
     */
    @ModelField(isGetter = true, keyPath = "end", required = true)
    boolean getEnd();

    @ModelField(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @ModelField(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @ModelField(isGetter = true, keyPath = "tips", required = false)
    String getTips();
}
