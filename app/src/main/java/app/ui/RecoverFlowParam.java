/*
 * Input model for recoverFlow with one required json string, which is passed straight to the
 * engine.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface RecoverFlowParam extends XBaseParamModel {
   @BridgeProperty(isGetter = true,keyPath = "json",required = true)
   String getJson();
}
