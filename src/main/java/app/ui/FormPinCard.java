/*
 * Defines the form sub pin card with type id 4, always inline. Its showCard repeats the enable and
 * disabled-type checks, stores the card id, then fetches a service preview for the room owner;
 * either callback sets formHidden and calls the base showCard. That base call runs transformUrl,
 * which, when the new native form setting is on, rebuilds the URL from its pcs_params, the room
 * id, the owner ids, formHidden and the stored card id. Both formHidden and the card id must
 * therefore be set before the base showCard runs.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.pincard.service.IPinCardService;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEntrancePermissionRollback;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBToolInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.mt.protector.impl.UriProtector;

import org.json.JSONObject;

public final class FormPinCard extends SubPinCardBase {
   /**
    * Written by the preview callbacks just before the base showCard and read there by
    * transformUrl.
    */
   public boolean formHidden;
   public final boolean inlineCard;
   public final int typeId;
   public final PinCardType cardType;
   /**
    * Holds the pinned card's id as a string. It is empty until showCard sets it, and transformUrl
    * passes it to the form schema builder.
    */
   public String nativeForm;

   public FormPinCard() {
      this.inlineCard = true;
      this.typeId = 4;
      this.cardType = PinCardType.SERVICE_PLUS_FORM;
      this.nativeForm = "";
   }

   /**
    * Gives the callbacks a way to reach the base showCard, which this class's override would
    * otherwise shadow.
    */
   public static final void callSuperShowCard(FormPinCard form, PcsExplainCardData pinData) {
      form.superShowCard(pinData);
   }

   @Override
   public final boolean isInlineCard() {
      return this.inlineCard;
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
            if (smbToolInfo != null && !smbToolInfo.showFormEntrance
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
      String result = url;
      boolean hidden = this.formHidden;
      String cardId = this.nativeForm;
      // When the new native form setting is off, the URL is returned unchanged.
      if (LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewNativeForm()) {
         Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
         String showEntrance;
         try {
            String pcsParams = UriProtector.getQueryParameter(UriProtector.parse(url), "pcs_params");
            // A missing pcs_params parameter parses as an empty object, and optString then gives
            // an empty show_entrance; any parse failure also yields an empty string.
            showEntrance = new JSONObject(pcsParams == null ? "{}" : pcsParams).optString("show_entrance");
         } catch (Throwable e) {
            showEntrance = "";
         }
         String ownerId = null;
         String roomId;
         if (room != null) {
            // For example, room id 123 becomes "123", and with no room the value becomes an empty
            // string.
            roomId = Long.valueOf(room.getId()).toString();
         } else {
            roomId = null;
         }
         if (roomId == null) {
            roomId = "";
         }
         User owner;
         String secUid;
         if (room != null && (owner = room.getOwner()) != null) {
            secUid = owner.getSecUid();
         } else {
            secUid = null;
         }
         if (secUid == null) {
            secUid = "";
         }
         // The owner id falls back to an empty string when the room or its owner is missing, just
         // like the room id and secUid.
         if (room != null) {
            User roomOwner = room.getOwner();
            if (roomOwner != null) {
               ownerId = Long.valueOf(roomOwner.getId()).toString();
            }
         }
         result = PcsLinkUtils.buildFormSchema(showEntrance, roomId, ownerId != null ? ownerId : "", hidden, secUid, url, cardId);
      }
      return result;
   }

   // Loads the service preview first; both callbacks then show the card.
   @Override
   public final boolean showCard(PcsExplainCardData pinData) {
      // These checks skip the fetch for disabled cards; the base showCard checks them again when a
      // callback runs.
      if (!this.isEnabled()) {
         return false;
      }
      if (((IPinCardService) this.pinCardServiceLazy.getValue()).isDisabled(this.cardType)) {
         return false;
      }
      // The id is stored before the fetch because transformUrl reads it later, when a callback
      // invokes the base showCard.
      this.nativeForm = String.valueOf(pinData.pinCard.id);
      Room room = this.currentRoom;
      String roomId = null;
      if (room != null) {
         roomId = Long.valueOf(room.getId()).toString();
      }
      String secUid = "";
      if (roomId == null) {
         roomId = "";
      }
      Room currentRoom = this.currentRoom;
      if (currentRoom != null) {
         User owner = currentRoom.getOwner();
         if (owner != null) {
            String ownerSecUid = owner.getSecUid();
            if (ownerSecUid != null) {
               secUid = ownerSecUid;
            }
         }
      }
      DataChannel channel = this.dataChannel;
      // A null data channel counts as not anchor.
      boolean isAnchor = channel != null && LiveUtilsKt.isAnchor(channel);
      // The method returns true as soon as the fetch starts; the callbacks ignore the result of
      // the base showCard.
      FormFetcher.fetch(new ServicePlusPreviewLoader(new ServicePlusPreviewRepository()), secUid, roomId, isAnchor, new FormPreviewSuccessCallback(this, pinData), new FormFailureCallback(this, pinData));
      return true;
   }

   private boolean superShowCard(PcsExplainCardData pinData) {
      return super.showCard(pinData);
   }
}
