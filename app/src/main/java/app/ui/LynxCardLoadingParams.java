/*
 * Bridge parameter model exposing the required boolean key loadSuccess through its annotated
 * getter getLoadSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface LynxCardLoadingParams extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "loadSuccess",
      required = true
   )
   boolean getLoadSuccess();
}
