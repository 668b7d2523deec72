/*
 * Bridge parameters for removing a variable: one required string read from "key".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public abstract interface RemoveVariableParams
  extends XBaseParamModel
{
  @BridgeProperty(isGetter=true, keyPath="key", required=true)
  public abstract String getKey();
}
