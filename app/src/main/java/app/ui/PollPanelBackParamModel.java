/*
 * Declares the bridge input for a poll panel back action, which is one required string under
 * "backTo".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface PollPanelBackParamModel extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "backTo",
      required = true
   )
   String getBackTo();
}
