/*
 * Parameter model for a dynamic card event bridge call, with five required fields read through
 * getters keyed by their JSON names. DynamicCardEventHandler reads all five to build a
 * DynamicCardEvent, and uses businessType to pick the listener.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface DynamicCardEventParams extends XBaseParamModel {
   @BridgeProperty(
      keyPath = "businessId",
      isGetter = true,
      required = true
   )
   String getBusinessId();

   @BridgeProperty(
      keyPath = "businessType",
      isGetter = true,
      required = true
   )
   String getBusinessType();

   @BridgeProperty(
      keyPath = "event",
      isGetter = true,
      required = true
   )
   String getEvent();

   @BridgeProperty(
      keyPath = "scene",
      isGetter = true,
      required = true
   )
   String getScene();

   @BridgeProperty(
      keyPath = "params",
      isGetter = true,
      required = true
   )
   Map<String, Object> getParams();
}
