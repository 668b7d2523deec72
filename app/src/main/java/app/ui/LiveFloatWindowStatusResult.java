/*
 * Output model of the status query, with three required fields: is_mute, manual_close and room_id.
 * Each field has a getter and a setter that share one keyPath, so a write through the setter is
 * what the getter reads back.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface LiveFloatWindowStatusResult extends XBaseResultModel {

   @BridgeProperty(
           isGetter = true,
           required = true,
           keyPath = "is_mute"
   )
   Boolean isMute();

   /**
    * The setter is named setMute while the getter is isMute, so the shared keyPath, not the method
    * names, pairs them.
    */
   @BridgeProperty(
           isGetter = false,
           required = true,
           keyPath = "is_mute"
   )
   void setMute(Boolean mute);


   @BridgeProperty(
           isGetter = true,
           required = true,
           keyPath = "manual_close"
   )
   Boolean getManualClose();

   @BridgeProperty(
           isGetter = false,
           required = true,
           keyPath = "manual_close"
   )
   void setManualClose(Boolean manualClose);


   @BridgeProperty(
           isGetter = true,
           required = true,
           keyPath = "room_id"
   )
   String getRoomId();

   @BridgeProperty(
           isGetter = false,
           required = true,
           keyPath = "room_id"
   )
   void setRoomId(String roomId);
}
