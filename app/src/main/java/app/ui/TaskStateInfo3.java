/*
 * Writable bridge model for the task part of a state. RecoverFlowHandler fills all eight keys from
 * the engine's task data. end, minAppVersion, name, next, prev and version are required; comment
 * and parameter are optional strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface TaskStateInfo3 extends XBaseModel {
   @BridgeProperty(isGetter = true,keyPath = "comment",required = false)
   String getComment();
   @BridgeProperty(isGetter = true,keyPath = "end",required = true)
   Boolean getEnd();
   /**
    * This is a per-task value set from the task data, separate from the minAppVersion on the
    * enclosing flow schema.
    */
   @BridgeProperty(isGetter = true,keyPath = "minAppVersion",required = true)
   Number getMinAppVersion();
   @BridgeProperty(isGetter = true,keyPath = "name",required = true)
   String getName();
   @BridgeProperty(isGetter = true,keyPath = "next",required = true)
   Number getNext();
   /**
    * Optional key, but the handler calls its setter for every task, passing whatever the task data
    * holds.
    */
   @BridgeProperty(isGetter = true,keyPath = "parameter",required = false)
   String getParameter();
   /**
    * prev is a list of plain Number values, marked through primitiveClassType rather than
    * nestedClassType.
    */
   @BridgeProperty(isGetter = true,keyPath = "prev",primitiveClassType = Number.class,required = true)
   List<Number> getPrev();
   @BridgeProperty(isGetter = true,keyPath = "version",required = true)
   Number getVersion();
   @BridgeProperty(isGetter = false,keyPath = "comment",required = false)
   void setComment(String p0);
   @BridgeProperty(isGetter = false,keyPath = "end",required = true)
   void setEnd(Boolean p0);
   @BridgeProperty(isGetter = false,keyPath = "minAppVersion",required = true)
   void setMinAppVersion(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "name",required = true)
   void setName(String p0);
   @BridgeProperty(isGetter = false,keyPath = "next",required = true)
   void setNext(Number p0);
   @BridgeProperty(isGetter = false,keyPath = "parameter",required = false)
   void setParameter(String p0);
   @BridgeProperty(isGetter = false,keyPath = "prev",primitiveClassType = Number.class,required = true)
   void setPrev(List<? extends Number> p0);
   @BridgeProperty(isGetter = false,keyPath = "version",required = true)
   void setVersion(Number p0);
}
