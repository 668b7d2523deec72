/*
 * Result model for the newRootFlow bridge method, holding one required rootFlow entry of type
 * RootFlowData through a getter and a setter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface RootFlowResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "rootFlow", nestedClassType = RootFlowData.class, required = true)
    RootFlowData getRootFlow();

    @BridgeProperty(isGetter = false, keyPath = "rootFlow", nestedClassType = RootFlowData.class, required = true)
    void setRootFlow(RootFlowData rootFlow);
}
