/*
 * Defines the direct message sub pin card with type id 3. It is always inline, so the base
 * showCard builds its presenter. Its action URL is rewritten through the bio page schema helper,
 * and enabling follows room permission plus the room's DM entrance flag.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEntrancePermissionRollback;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBToolInfo;

public final class DmPinCard extends SubPinCardBase {
   public final boolean nativeForm;
   public final int typeId;
   public final PinCardType cardType;

   public DmPinCard() {
      this.nativeForm = true;
      this.typeId = 3;
      this.cardType = PinCardType.SERVICE_PLUS_DM;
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
      boolean allowed = PinCardPermission.isAllowed(this.currentRoom);
      boolean enabled = false;
      if (allowed) {
         Room room = this.currentRoom;
         if (room != null) {
            SMBToolInfo smbToolInfo = room.smbToolInfo;
            // This uses the same gate as the other entrance cards: permission passes,
            // showDmEntrance is false and rollback is off means disabled, while a null room or
            // null tool info means enabled.
            if (smbToolInfo != null && !smbToolInfo.showDmEntrance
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
      return new SubPinCardUrlBuilder(pinData.pinCard, this.params, this.dataChannel);
   }

   @Override
   public final String transformUrl(String url) {
      // The base showCard applies this to the card's action schema before its disabled-type check.
      return PcsLinkUtils.applyBioPageSchema(url, true);
   }
}
