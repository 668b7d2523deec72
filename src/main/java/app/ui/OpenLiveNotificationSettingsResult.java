/*
 * Bridge result model with one required enum field "code", written through setCode and read
 * through getCode; both declare the allowed options 1, 0, -1 and -2.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenLiveNotificationSettingsResult extends XBaseResultModel {
   @BridgeFieldAnnotation(
      keyPath = "code",
      required = true,
      isGetter = false,
      isEnum = true
   )
   @BridgeOptionAnnotation(
      option = {1, 0, -1, -2}
   )
   void setCode(Number code);

   @BridgeFieldAnnotation(
      keyPath = "code",
      required = true,
      isGetter = true,
      isEnum = true
   )
   @BridgeOptionAnnotation(
      option = {1, 0, -1, -2}
   )
   Number getCode();
}
