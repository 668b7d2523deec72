/*
 * Bridge model for the parallel part of a state. It has required branches and prev lists of
 * numbers, a required end flag and a required next number, plus optional comment and tips strings.
 * When a state has parallel data, RecoverFlowHandler copies all six values from it.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateEntry extends XBaseModel {
   /**
    * primitiveClassType marks branches as a list of plain Number values rather than nested models;
    * prev uses the same form.
    */
   @BridgeProperty(isGetter = true,keyPath = "branches",primitiveClassType = Number.class,required = true)
   List<Number> getBranches();
   @BridgeProperty(isGetter = true,keyPath = "comment",required = false)
   String getComment();
   /**
    * Boxed Boolean, so it can hold null, unlike the primitive boolean that ParallelStateInfo3
    * returns for the same key.
    */
   @BridgeProperty(isGetter = true,keyPath = "end",required = true)
   Boolean getEnd();
   @BridgeProperty(isGetter = true,keyPath = "next",required = true)
   Number getNext();
   @BridgeProperty(isGetter = true,keyPath = "prev",primitiveClassType = Number.class,required = true)
   List<Number> getPrev();
   @BridgeProperty(isGetter = true,keyPath = "tips",required = false)
   String getTips();
   @BridgeProperty(isGetter = false,keyPath = "branches",primitiveClassType = Number.class,required = true)
   void setBranches(List<? extends Number> p0);
   @BridgeProperty(isGetter = false,keyPath = "comment",required = false)
   void setComment(String p0);
   @BridgeProperty(isGetter = false,keyPath = "end",required = true)
   void setEnd(Boolean p0);
   @BridgeProperty(isGetter = false,keyPath = "next",required = true)
   void setNext(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "prev",primitiveClassType = Number.class,required = true)
   void setPrev(List<? extends Number> p0);
   @BridgeProperty(isGetter = false,keyPath = "tips",required = false)
   void setTips(String p0);
}
