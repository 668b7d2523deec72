/*
 * Wraps a downstream PushCallback for the EDM popup and logs each call with its arguments. A
 * not-shown result hands control to the popup service's goToNextInstance with the captured
 * context, listener and config. Shown and dismissed events are forwarded to the listener only when
 * it is non-null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauth.push.UniAuthGuidePopupServiceImpl;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class EdmPopupCallback implements PushCallback {
   public final UniAuthGuidePopupServiceImpl popupService;
   public final PushCallback listener;
   public final Context context;
   public final UnifiedAuthPopupConfig popupConfig;

   public EdmPopupCallback(Context context, UniAuthGuidePopupServiceImpl popupService, PushCallback listener, UnifiedAuthPopupConfig popupConfig) {
      this.popupService = popupService;
      this.listener = listener;
      this.context = context;
      this.popupConfig = popupConfig;
   }

   @Override
   public final void dispatchText(String reason) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowEdmPopup#onNotShow(").append(reason).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      // The listener is not told about the skip here. It travels with the request to
      // goToNextInstance, and may be null there.
      this.popupService.goToNextInstance(this.context, this.listener, this.popupConfig);
   }

   @Override
   public final void onDismissAfterShown(int code, SheetState8 state) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowEdmPopup#onDismissAfterShown(").append(code).append(", ").append(state).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      // The code and state are passed on unchanged, so whatever code the caller chose, such as 1
      // from EdmDismissListener, reaches the listener.
      if (this.listener != null) {
         this.listener.onDismissAfterShown(code, state);
      }

   }

   @Override
   public final void onShow(int code) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowEdmPopup#onShow(").append(code).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      if (this.listener != null) {
         this.listener.onShow(code);
      }

   }
}
