/*
 * Readable and writable bridge model for the parallel part of a state returned by modifyState. It
 * uses the same keys as the input view, but end is a boxed Boolean. The list setters take a list
 * of any Number subtype, so a list of longs can be passed as is.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateModel3 extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "branches", primitiveClassType = Number.class, required = true)
    List<Number> getBranches();

    @ModelProperty(isGetter = true, keyPath = "comment", required = false)
    String getComment();

    /**
     * Boxed Boolean here, while the input views read end as a primitive boolean.
     */
    @ModelProperty(isGetter = true, keyPath = "end", required = true)
    Boolean getEnd();

    @ModelProperty(isGetter = true, keyPath = "next", required = true)
    Number getNext();

    @ModelProperty(isGetter = true, keyPath = "prev", primitiveClassType = Number.class, required = true)
    List<Number> getPrev();

    @ModelProperty(isGetter = true, keyPath = "tips", required = false)
    String getTips();

    @ModelProperty(isGetter = false, keyPath = "branches", primitiveClassType = Number.class, required = true)
    void setBranches(List<? extends Number> list);

    @ModelProperty(isGetter = false, keyPath = "comment", required = false)
    void setComment(String str);

    @ModelProperty(isGetter = false, keyPath = "end", required = true)
    void setEnd(Boolean bool);

    @ModelProperty(isGetter = false, keyPath = "next", required = true)
    void setNext(Number number);

    @ModelProperty(isGetter = false, keyPath = "prev", primitiveClassType = Number.class, required = true)
    void setPrev(List<? extends Number> list);

    @ModelProperty(isGetter = false, keyPath = "tips", required = false)
    void setTips(String str);
}
