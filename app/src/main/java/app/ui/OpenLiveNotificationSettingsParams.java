/*
 * Bridge parameter model that exposes the optional "push_status" key as a Number through its
 * getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface OpenLiveNotificationSettingsParams extends XBaseParamModel {
   @BridgeProperty(
      keyPath = "push_status",
      required = false,
      isGetter = true
   )
   Number getPushStatus();
}
