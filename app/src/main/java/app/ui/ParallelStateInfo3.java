/*
 * Getter-only model for a state's parallel data, with the same keys as ParallelStateEntry.
 * StateInfo nests it under parallelStateData, and its end getter returns a primitive boolean.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ParallelStateInfo3 extends XBaseModel {
   @BridgeProperty(isGetter = true,keyPath = "branches",primitiveClassType = Number.class,required = true)
   List<Number> getBranches();
   @BridgeProperty(isGetter = true,keyPath = "comment",required = false)
   String getComment();
   @BridgeProperty(isGetter = true,keyPath = "end",required = true)
   boolean getEnd();
   @BridgeProperty(isGetter = true,keyPath = "next",required = true)
   Number getNext();
   @BridgeProperty(isGetter = true,keyPath = "prev",primitiveClassType = Number.class,required = true)
   List<Number> getPrev();
   @BridgeProperty(isGetter = true,keyPath = "tips",required = false)
   String getTips();
}
