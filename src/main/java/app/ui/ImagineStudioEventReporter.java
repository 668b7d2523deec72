/*
 * Analytics helpers for Imagine Studio. They map a RemixInfo entry point to its EnterFromSource
 * and send the events logged when a sticker is deleted.
 */
package app.ui;

public final class ImagineStudioEventReporter {
   public static final int DEFAULT_VALUE = 0;

   /**
    * Each of the ten RemixInfo cases maps to one EnterFromSource. An unmatched value throws
    * NoWhenBranchException, and a null argument fails at the switch.
    */
   public static EnterFromSource toPanelType(RemixInfo remixInfo) {
      switch (remixInfo) {
      case TYPING_BOX:
         return EnterFromSource.TYPING_BOX_ICON;
      case STICKER_PANEL:
         return EnterFromSource.SOCIAL_AVATAR_STICKER_PANEL;
      case STICKER_DETAIL_PAGE:
         return EnterFromSource.DM_STICKER_DETAIL_PAGE;
      case STICKER_LONG_PRESS:
         return EnterFromSource.DM_STICKER_LONG_PRESS;
      case REMIX_BUTTON:
         return EnterFromSource.REMIX_BUTTON;
      case FAIL_STATE_STICKER_PANEL:
         return EnterFromSource.FAIL_STATE_STICKER_PANEL;
      case STORY_REMIX_BUTTON:
         return EnterFromSource.STORY_REMIX_BUTTON;
      case DM_ACTION_BAR:
         return EnterFromSource.DM_ACTION_BAR;
      case STUDIO_ID_DROPDOWN:
         return EnterFromSource.STUDIO_ID_DROPDOWN;
      case DM_STICKER_CREATION_PAGE:
         return EnterFromSource.DM_STICKER_CREATION_PAGE;
      default:
         throw new NoWhenBranchException();
      }
   }

   /**
    * Sends two events. First comes a toast event with the caller's enterFrom, then delete_sticker
    * with fixed aimoji values and the sticker id. ensureLoaded runs before each send.
    */
   public static final void reportStickerDeleted(long stickerId, String enterFrom) {
      ServiceLocator locator = ServiceLocator.INSTANCE;
      locator.ensureLoaded();
      EventParams params = new EventParams();
      params.put("enter_from", enterFrom);
      EventLogger.trackEventAll("imagine_studio_show_sticker_deleted_toast", params.params);
      locator.ensureLoaded();
      // A fresh EventParams keeps the first event's enter_from from leaking into the second event.
      params = new EventParams();
      params.put(1, "is_studio_generated");
      params.put("enter_from", "aimoji_tab");
      params.put("enter_method", "long_press");
      params.put(stickerId, "sticker_id");
      params.put("sticker_type", "aimoji");
      EventLogger.trackEventAll("delete_sticker", params.params);
   }

   public static final void setEnterFrom(EventParams params, RemixInfo remixInfo) {
      params.put("enter_from", toPanelType(remixInfo).getParam());
   }
}
