/*
 * Writable response form of a parallel state's data, matching ParallelStateData4 key for key but
 * with setters and a boxed Boolean end flag.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateInfo2 extends XBaseModel {

    /**
     * The append handler fills these from the engine's parallel data after a state is appended,
     * calling one setter per key.
     */
    @BridgeProperty(keyPath = "next", isGetter = true, required = true)
    Number getNext();

    @BridgeProperty(keyPath = "next", isGetter = false, required = true)
    void setNext(Number value);

    @BridgeProperty(keyPath = "end", isGetter = true, required = true)
    Boolean getEnd();

    @BridgeProperty(keyPath = "end", isGetter = false, required = true)
    void setEnd(Boolean value);

    @BridgeProperty(keyPath = "comment", isGetter = true, required = false)
    String getComment();

    @BridgeProperty(keyPath = "comment", isGetter = false, required = false)
    void setComment(String value);

    @BridgeProperty(keyPath = "tips", isGetter = true, required = false)
    String getTips();

    @BridgeProperty(keyPath = "tips", isGetter = false, required = false)
    void setTips(String value);

    /**
     * prev and branches are lists of ids whose element type is declared as Number; the setters
     * take List<? extends Number>, so the handler can hand over a List<Long> straight from the
     * engine.
     */
    @BridgeProperty(keyPath = "prev", isGetter = true, primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(keyPath = "prev", isGetter = false, primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> value);

    @BridgeProperty(keyPath = "branches", isGetter = true, primitiveClassType = Number.class, required = true)
    List<Number> getBranches();

    @BridgeProperty(keyPath = "branches", isGetter = false, primitiveClassType = Number.class, required = true)
    void setBranches(List<? extends Number> value);
}
