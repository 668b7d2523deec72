/*
 * Output model of startLiveFloatWindow: one optional id string, with a getter and a setter that
 * share the id key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface StartLiveFloatWindowResult extends XBaseResultModel {
   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "id"
   )
   String getId();

   @BridgeProperty(
           isGetter = false,
           required = false,
           keyPath = "id"
   )
   void setId(String id);
}
