/*
 * Acknowledgement handler for the push dialog. Both paths call showPushDialog, passing false when
 * the popup was filtered out and true once it is acknowledged. The matching event then goes to the
 * optional callback.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class PushDialogHandler implements PushAckCallback {
   public final UnifiedAuthPopupConfig popupConfig;
   public final Context context;
   public final PushCallback popupCallback;

   public PushDialogHandler(Context context, PushCallback callback, UnifiedAuthPopupConfig config) {
      this.popupConfig = config;
      this.context = context;
      this.popupCallback = callback;
   }

   @Override
   public final void dispatchText(String reason) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowNewSceneGuideOutPushDialog#tryShowDialog.onNotShow(").append(reason).append(')'));
      UniAuthLog.logInfo("[Push]");
      // The reason is set on the config before that same config is handed to showPushDialog.
      this.popupConfig.setFilterReason(reason);
      UnifiedAuthPopupManager.showPushDialog(this.context, this.popupConfig, false);
      if (this.popupCallback != null) {
         this.popupCallback.dispatchText(reason);
      }
   }

   @Override
   public final void acknowledge() {
      UniAuthLog.logInfo("[Push]");
      // Recording the popup as shown comes first, then showPushDialog(true), then onShow(1);
      // StandardPushDialogHandler keeps the same order.
      UnifiedAuthPopupManager.recordPopupShown(this.popupConfig, this.context);
      UnifiedAuthPopupManager.showPushDialog(this.context, this.popupConfig, true);
      if (this.popupCallback != null) {
         this.popupCallback.onShow(1);
      }

   }
}
