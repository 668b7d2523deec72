/*
 * Read-only bridge view of a state's parallel part in flow-to-string input, with the same keys and
 * types as ParallelStateData6. FlowToStringMethod narrows its next, prev and branches values to
 * longs.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateView  extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "branches", primitiveClassType = Number.class, required = true)
    public List<Number> getBranches();

    @ModelProperty(isGetter = true, keyPath = "comment", required = false)
    public String getComment();

    @ModelProperty(isGetter = true, keyPath = "end", required = true)
    public boolean getEnd();

    @ModelProperty(isGetter = true, keyPath = "next", required = true)
    public Number getNext();

    @ModelProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    public List<Number> getPrev();

    @ModelProperty(isGetter = true, keyPath = "tips", required = false)
    public String getTips();
}
