/*
 * Passes the outcome of the push guide dialog to UnifiedAuthPopupManager and an optional
 * PopupCallback, logging under "[Push]". onShow records the popup as shown, marks its state true,
 * then calls onShow(1). dispatchText stores the reason on the config, marks the state false, and
 * forwards the reason.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class PushDialogCallback implements PushAckCallback {
   public final UnifiedAuthPopupConfig config;
   public final Context context;
   public final PopupCallback callback;

   @Override
   public final void onShow() {
      UniAuthLog.logInfo("[Push]");
      UnifiedAuthPopupManager manager = UnifiedAuthPopupManager.INSTANCE;
      UnifiedAuthPopupConfig popupConfig = this.config;
      Context popupContext = this.context;
      manager.getClass();
      // The show is recorded before the state update, and both happen before the external callback
      // is told.
      UnifiedAuthPopupManager.recordPopupShown(popupConfig, popupContext);
      UnifiedAuthPopupManager.updatePopupState(this.context, this.config, true);
      PopupCallback popupCallback = this.callback;
      if (popupCallback != null) {
         popupCallback.onShow(1);
      }

   }

   @Override
   public final void dispatchText(String reason) {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("doShowPushNewPopup#tryShowNewDialog.onNotShow(").append(reason).append(')'));
      UniAuthLog.logInfo("[Push]");
      // The config is changed first, so the object handed to updatePopupState already holds the
      // reason.
      this.config.setFilterReason(reason);
      UnifiedAuthPopupManager.INSTANCE.getClass();
      UnifiedAuthPopupManager.updatePopupState(this.context, this.config, false);
      PopupCallback popupCallback = this.callback;
      if (popupCallback != null) {
         popupCallback.dispatchText(reason);
      }

   }

   public PushDialogCallback(Context context, PopupCallback callback, UnifiedAuthPopupConfig config) {
      this.config = config;
      this.context = context;
      this.callback = callback;
   }
}
