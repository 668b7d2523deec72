/*
 * Input model for the float-window status query: an optional string id and an optional numeric
 * small-window type, read from the id and small_window_type keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface LiveFloatWindowStatusParams extends XBaseParamModel {
   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "id"
   )
   String getId();

   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "small_window_type"
   )
   Number getSmallWindowType();
}
