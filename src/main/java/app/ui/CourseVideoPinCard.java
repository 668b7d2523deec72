/*
 * Defines the course video sub pin card with type id 6, in native or non-native form chosen at
 * construction. The native form is inline and gets the base class's presenter; the other form
 * builds a live preview handler from the pin data. Enabling depends on room permission plus the
 * room's course entrance flag.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEntrancePermissionRollback;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBToolInfo;

public final class CourseVideoPinCard extends SubPinCardBase {
   public final boolean nativeForm;
   public final int typeId;
   public final PinCardType cardType;

   public CourseVideoPinCard(boolean nativeForm) {
      this.nativeForm = nativeForm;
      this.typeId = 6;
      this.cardType = nativeForm ? PinCardType.PCS_COURSE_VIDEO_NATIVE : PinCardType.PCS_COURSE_VIDEO;
   }

   @Override
   public final boolean isInlineCard() {
      return this.nativeForm;
   }

   @Override
   public final PinCardType getCardTypeEnum() {
      return this.cardType;
   }

   @Override
   public final int getTypeId() {
      return this.typeId;
   }

   @Override
   public final boolean isEnabled() {
      // The card is disabled only when permission passes, the room's tool info hides the course
      // entrance and the rollback switch is off. A missing room or missing tool info leaves it
      // enabled.
      boolean allowed = PinCardPermission.isAllowed(this.currentRoom);
      boolean enabled = false;
      if (allowed) {
         Room room = this.currentRoom;
         if (room != null) {
            SMBToolInfo smbToolInfo = room.smbToolInfo;
            if (smbToolInfo != null && !smbToolInfo.showCourseEntrance
                  && !LivePcsEntrancePermissionRollback.INSTANCE.rollback()) {
               return enabled;
            }
         }
         enabled = true;
      }
      return enabled;
   }

   @Override
   public final Toggleable2 createHandler(PcsExplainCardData pinData) {
      return new SubOnlyLivePreviewParams(pinData.pinCard, this.params, this.dataChannel);
   }
}
