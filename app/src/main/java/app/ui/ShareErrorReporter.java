/*
 * Maps a share error status to a numeric reason and a short message and sends them as an analytics
 * event, and also sends events for share page clicks and page shows. Each method builds a fresh
 * EventParamsBuilder and hands its params map to EventTracker43.trackEventAll.
 */
package app.ui;

public final class ShareErrorReporter {
   public static final ShareErrorReporter INSTANCE = new ShareErrorReporter();

   public static void reportError(ErrorStatus errorStatus) {
      // These defaults apply to any code without a case, including zero and positive codes; -10
      // changes only the message and keeps reason 999.
      int errorReason = 999;
      String errorMsg = "others";
      switch(errorStatus.getErrorCode()) {
      case -10:
         errorMsg = "child mode";
         break;
      case -9:
         errorReason = 5;
         errorMsg = "U16";
         break;
      case -8:
         errorReason = 4;
         errorMsg = "NO DM";
         break;
      case -7:
         errorReason = 3;
         errorMsg = "exceeded DM quantity";
         // Inside -7 the sub code 30000 overrides both values, so code -7 with sub code 30000
         // reports reason 2 and any other sub code reports reason 3.
         if (errorStatus.getSubErrorCode() == 30000) {
            errorReason = 2;
            errorMsg = "exceeded post quantity";
         }
         break;
      case -6:
         errorReason = 1;
         errorMsg = "exceeded video length";
         break;
      }

      EventParamsBuilder params = new EventParamsBuilder();
      // putInt takes the value before the key, the opposite order of putSanitized.
      params.putInt(errorReason, "error_code");
      params.putSanitized("error_msg", errorMsg);
      EventTracker43.trackEventAll("tiktok_system_share_error", params.params);
   }

   public static void reportPageClick(String clickActions) {
      EventParamsBuilder params = new EventParamsBuilder();
      params.putSanitized("click_actions", clickActions);
      EventTracker43.trackEventAll("tiktok_system_share_page_click", params.params);
   }

   public static void reportPageShow(int mediaCount, String shareFormat) {
      EventParamsBuilder params = new EventParamsBuilder();
      params.putSanitized("share_format", shareFormat);
      // The count is logged as given; zero or negative counts are not rejected.
      params.putInt(mediaCount, "media_cnt");
      EventTracker43.trackEventAll("tiktok_system_share_page_show", params.params);
   }
}
