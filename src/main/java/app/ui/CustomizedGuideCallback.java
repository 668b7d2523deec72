/*
 * Wraps a downstream PushCallback for the customized auth guide popup, logging every call with its
 * arguments. When the popup was not shown, the popup service's goToNextInstance takes over with
 * the same context, listener and config. Shown and dismissed events pass straight to the listener
 * if it is non-null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauth.push.UniAuthGuidePopupServiceImpl;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class CustomizedGuideCallback implements PushCallback {
   public final UniAuthGuidePopupServiceImpl popupService;
   public final PushCallback listener;
   public final Context context;
   public final UnifiedAuthPopupConfig popupConfig;

   public CustomizedGuideCallback(Context context, UniAuthGuidePopupServiceImpl popupService, PushCallback listener, UnifiedAuthPopupConfig popupConfig) {
      this.popupService = popupService;
      this.listener = listener;
      this.context = context;
      this.popupConfig = popupConfig;
   }

   @Override
   public final void dispatchText(String reason) {
      // This does not notify the listener. The listener is handed on to goToNextInstance, possibly
      // null, so the next instance can report to it instead.
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowCustomizedAuthGuidePopup#onNotShow(").append(reason).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      this.popupService.goToNextInstance(this.context, this.listener, this.popupConfig);
   }

   @Override
   public final void onDismissAfterShown(int code, SheetState8 state) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowCustomizedAuthGuidePopup#onDismissAfterShown(").append(code).append(", ").append(state).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      // With a null listener the dismissal is only logged, and the code and state go nowhere.
      if (this.listener != null) {
         this.listener.onDismissAfterShown(code, state);
      }

   }

   @Override
   public final void onShow(int reason) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowCustomizedAuthGuidePopup#onShow(").append(reason).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      if (this.listener != null) {
         this.listener.onShow(reason);
      }

   }
}
