package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface LiveFloatWindowStatusResult extends XBaseResultModel {

   /**
    * The getter is named isMute but maps to key is_mute. The key path, not the method name, is
    * what must stay aligned.
    */
   @BridgeField(
           isGetter = true,
           required = true,
           keyPath = "is_mute"
   )
   Boolean isMute();

   @BridgeField(
           isGetter = false,
           required = true,
           keyPath = "is_mute"
   )
   void setMute(Boolean mute);


   @BridgeField(
           isGetter = true,
           required = true,
           keyPath = "manual_close"
   )
   Boolean getManualClose();

   @BridgeField(
           isGetter = false,
           required = true,
           keyPath = "manual_close"
   )
   void setManualClose(Boolean manualClose);


   @BridgeField(
           isGetter = true,
           required = true,
           keyPath = "room_id"
   )
   String getRoomId();

   @BridgeField(
           isGetter = false,
           required = true,
           keyPath = "room_id"
   )
   void setRoomId(String roomId);
}
