/*
 * Bridge parameter model reading the required string keys contentModels and source, plus the
 * optional Boolean key showDivider.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface MigrationViewParamsModel
  extends XBaseModel
{
  @BridgeProperty(isGetter=true, keyPath="contentModels", required=true)
  String getContentModels();
  
  @BridgeProperty(isGetter=true, keyPath="showDivider", required=false)
  Boolean getShowDivider();
  
  @BridgeProperty(isGetter=true, keyPath="source", required=true)
  String getSource();
}
