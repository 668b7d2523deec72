/*
 * Bridge parameter model whose getters read the required string keys contentModels and source from
 * the call payload.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface MigrationContentParamsModel
  extends XBaseModel
{
  @BridgeProperty(isGetter=true, keyPath="contentModels", required=true)
  String getContentModels();
  
  @BridgeProperty(isGetter=true, keyPath="source", required=true)
  String getSource();
}
