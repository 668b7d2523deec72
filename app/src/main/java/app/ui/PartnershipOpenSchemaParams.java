/*
 * Bridge parameter model exposing the required string key targetSchema through its annotated
 * getter getTargetSchema.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface PartnershipOpenSchemaParams extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "targetSchema",
      required = true
   )
   String getTargetSchema();
}
