/*
 * Parameters of parsePlaybookParameter. Both keys are required, and taskStateData is read into the
 * nested TaskStateDataModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@XBridgeParamModel
public interface ParsePlaybookParamModel extends XBaseParamModel {
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "stateId",
      required = true
   )
   Number getStateId();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "taskStateData",
      required = true,
      nestedClassType = TaskStateDataModel.class
   )
   TaskStateDataModel getTaskStateData();
}
