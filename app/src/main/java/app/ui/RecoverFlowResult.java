/*
 * Result model for recoverFlow holding one required rootFlow, a FlowSchema that RecoverFlowHandler
 * builds from the engine result before calling onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface RecoverFlowResult extends XBaseResultModel {
   @BridgeProperty(isGetter = true,keyPath = "rootFlow",nestedClassType = FlowSchema.class,required = true)
   FlowSchema getRootFlow();
   @BridgeProperty(isGetter = false,keyPath = "rootFlow",nestedClassType = FlowSchema.class,required = true)
   void setRootFlow(FlowSchema p0);
}
