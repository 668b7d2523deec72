/*
 * Declares a readable and writable model with getter and setter pairs for branches, comment, end,
 * next, prev and tips, each tied by its annotation to a key path of the same name; comment and
 * tips are marked optional and the rest required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateData3 extends XBaseModel {
    /**
     * branches and prev are lists whose elements are declared as Number through
     * primitiveClassType.
     */
    @BridgeProperty(isGetter = true, keyPath = "branches", primitiveClassType = Number.class, required = true)
    List<Number> getBranches();

    @BridgeProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    /**
     * end is a boxed Boolean, so unlike a primitive it can hold null.
     */
    @BridgeProperty(isGetter = true, keyPath = "end", required = true)
    Boolean getEnd();

    @BridgeProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @BridgeProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @BridgeProperty(isGetter = true, keyPath = "tips", required = false)
    String getTips();

    /**
     * List setters accept a list of any Number subtype, such as a List of Integer.
     */
    @BridgeProperty(isGetter = false, keyPath = "branches", primitiveClassType = Number.class, required = true)
    void setBranches(List<? extends Number> branches);

    @BridgeProperty(isGetter = false, keyPath = "comment", required = false)
    void setComment(String comment);

    @BridgeProperty(isGetter = false, keyPath = "end", required = true)
    void setEnd(Boolean end);

    @BridgeProperty(isGetter = false, keyPath = "next", required = true)
    void setNext(Number next);

    @BridgeProperty(isGetter = false, keyPath = "prev", primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> prev);

    @BridgeProperty(isGetter = false, keyPath = "tips", required = false)
    void setTips(String tips);
}
