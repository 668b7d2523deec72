/*
 * Turns the result of an OPPO system popup request into PopupCallback calls. If the request did
 * not start, it falls back to popupService.tryShowPushPopup with the same context, callback and
 * config. If it started, it reports onShow(0) and tells a new PushSystemPopupManager that the
 * system popup finished. onShow and onCancel both report onFinish(0, null) plus the same finished
 * notice, so the callback sees one outcome either way.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauth.manager.PushSystemPopupManager;
import com.ss.android.ugc.aweme.unifiedauth.push.UniAuthGuidePopupServiceImpl;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class OppoPushPopupCallback implements OppoPopupCallback {
   public final UniAuthGuidePopupServiceImpl popupService;
   public final Context context;
   public final UnifiedAuthPopupConfig config;
   public final PopupCallback callback;

   @Override
   public final void onRequestResult(String msg, boolean started) {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tryShowOppoPushPopup onRequestResult(started=").append(started).append(", msg=").append(msg).append(')'));
      UniAuthLog.logInfo("[OPPO]");
      // The fallback path neither reports to the callback here nor calls onSystemPopupFinished;
      // both are left to tryShowPushPopup.
      if (!started) {
         this.popupService.tryShowPushPopup(this.context, this.callback, this.config);
      } else {
         UniAuthLog.logInfo("[OPPO]");
         PopupCallback popupCallback = this.callback;
         if (popupCallback != null) {
            // Fires before the manager notification, and is skipped when the callback is null.
            popupCallback.onShow(0);
         }

         (new PushSystemPopupManager()).onSystemPopupFinished(false, false, false);
      }

   }

   @Override
   public final void onShow() {
      UniAuthLog.logInfo("[OPPO]");
      PopupCallback popupCallback = this.callback;
      if (popupCallback != null) {
         // Despite the method name, this reports finish rather than show, with code 0 and no
         // payload.
         popupCallback.onFinish(0, null);
      }

      (new PushSystemPopupManager()).onSystemPopupFinished(false, false, false);
   }

   @Override
   public final void onCancel() {
      UniAuthLog.logInfo("[OPPO]");
      PopupCallback popupCallback = this.callback;
      if (popupCallback != null) {
         // Reports exactly as onShow does.
         popupCallback.onFinish(0, null);
      }

      (new PushSystemPopupManager()).onSystemPopupFinished(false, false, false);
   }

   public OppoPushPopupCallback(Context context, UniAuthGuidePopupServiceImpl popupService, PopupCallback callback, UnifiedAuthPopupConfig config) {
      this.popupService = popupService;
      this.context = context;
      this.config = config;
      this.callback = callback;
   }
}
