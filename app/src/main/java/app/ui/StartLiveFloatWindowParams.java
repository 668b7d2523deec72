/*
 * Input model for startLiveFloatWindow, with seven optional fields read by keyPath: room id,
 * stream data, extra params, a mute flag, a schema, a position and a small-window type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface StartLiveFloatWindowParams extends XBaseParamModel {
   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "room_id"
   )
   String getRoomId();

   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "stream_data"
   )
   String getStreamData();

   /**
    * Typed as Object, so no particular shape is fixed for extra_params here.
    */
   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "extra_params"
   )
   Object getExtraParams();

   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "is_mute"
   )
   Boolean isMute();

   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "schema"
   )
   String getSchema();

   /**
    * nestedClassType names FloatWindowPosition as the model for this nested object, so its bottom
    * and right values are read through that interface.
    */
   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "position",
           nestedClassType = FloatWindowPosition.class
   )
   FloatWindowPosition getPosition();

   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "small_window_type"
   )
   Number getSmallWindowType();
}
