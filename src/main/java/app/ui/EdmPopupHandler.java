/*
 * Acknowledgement handler for the EDM popup. On not-shown it stores the reason on the config and
 * then forwards it. On acknowledge it logs the config as JSON, records the popup as shown, and
 * then reports onShow(1).
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class EdmPopupHandler implements PushAckCallback {
   public final UnifiedAuthPopupConfig popupConfig;
   public final Context context;
   public final PushCallback popupCallback;

   public EdmPopupHandler(Context context, PushCallback callback, UnifiedAuthPopupConfig config) {
      this.popupConfig = config;
      this.context = context;
      this.popupCallback = callback;
   }

   @Override
   public final void dispatchText(String reason) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("doShowEdmPopup.onNotShow(").append(reason).append(')'));
      UniAuthLog.logInfo("[EDM]");
      // The reason is stored on the config even when popupCallback is null, so the filter result
      // is kept either way.
      this.popupConfig.setFilterReason(reason);
      if (this.popupCallback != null) {
         this.popupCallback.dispatchText(reason);
      }
   }

   @Override
   public final void acknowledge() {
      UniAuthLog.logInfo("[EDM]");
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Popup configs(").append(GsonUtils2.toJson(this.popupConfig)).append(')'));
      UniAuthLog.logInfo("[EDM]");
      // Recording comes before onShow, so the shown record already exists when the callback is
      // notified.
      UnifiedAuthPopupManager.recordPopupShown(this.popupConfig, this.context);
      if (this.popupCallback != null) {
         this.popupCallback.onShow(1);
      }

   }
}
