/*
 * Bridge parameters for setting a variable: a required string key and required data of any type,
 * read from "key" and "data".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public abstract interface SetVariableParams
  extends XBaseParamModel
{
  @BridgeProperty(isGetter=true, keyPath="data", required=true)
  public abstract Object getData();
  
  @BridgeProperty(isGetter=true, keyPath="key", required=true)
  public abstract String getKey();
}
