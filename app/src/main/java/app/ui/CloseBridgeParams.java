/*
 * Declares the optional inputs of the close call, each getter bound by its annotation to one key.
 * None is required, and the handler checks both the list and the go-back value for null.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@BridgeParamAnnotation
public interface CloseBridgeParams extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "container_list",
      primitiveClassType = String.class,
      required = false
   )
   List<String> getContainerList();

   /**
    * A Number rather than a boolean: the handler treats only an int value of 1 as enabled.
    */
   @BridgeProperty(
      isGetter = true,
      keyPath = "enable_go_back",
      required = false
   )
   Number getEnableGoBack();

   @BridgeProperty(
      isGetter = true,
      keyPath = "need_wait_complete_transition",
      required = false
   )
   Boolean getNeedWaitCompleteTransition();
}
